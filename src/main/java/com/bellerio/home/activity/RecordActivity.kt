package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.core.common.util.file.ApkIntents
import app.dialog2.ActionDialog
import app.dialog2.listener.DialogActionListener
import app.home.presenter.RecordTimerPresenter
import app.modules.home.contract.RecordTimerContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.base.util.TimeFormat
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityRecordBinding
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.MediaFileUtil
import com.bellerio.media.utils.helper.MediaRecordHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Audio evidence: the server's time starts it, the time is uploaded every 5 s, the file goes to the submit screen. */
@SuppressLint("SetTextI18n")
@Route(path = "/home/RecordActivity")
class RecordActivity : BaseActivity<ActivityRecordBinding>(), View.OnClickListener, RecordTimerContract.RecordTimerView {
    private var timerCount: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var uiState = 0 // 0 ready, 1 recording, 2 review
    private var isStart = false
    private var isEnough = true
    private var address = ""
    private var filePath = ""
    private var polling: Disposable? = null
    private var ticking: Disposable? = null
    private val presenter by lazy { createPresenter(RecordTimerPresenter::class.java) }

    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTime.text = "请尽快上链保全\n倒计时${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                submitEvidence()
            }
        }
    }

    private fun updateUiState() {
        when (uiState) {
            0 -> {
                countDownTimer.cancel()
                hideViews(binding.llSave)
                showViews(binding.llRecord)
                binding.tvRecordStatus.text = "准备录音"
                binding.tvHint.text = "点击下方按钮开始录音"
                binding.tvCount.text = "00:00"
            }
            1 -> {
                binding.tvRecordStatus.text = "正在录音"
                binding.tvHint.text = "点击下方按钮结束录音"
            }
            else -> {
                hideViews(binding.llRecord)
                showViews(binding.llSave)
                binding.tvRecordStatus.text = "录音完成"
                binding.tvHint.text = ""
                binding.tvTime.text = "请尽快上链保全\n倒计时10秒"
                countDownTimer.start()
            }
        }
    }

    private fun stopRecord() {
        ticking?.dispose()
        MediaRecordHelper.stop()
        endTime = startTime + timerCount * 1000
        uiState = 2
        updateUiState()
    }

    private fun submitEvidence() {
        uiState = 0
        updateUiState()
        val bundle = PageParams().append("bundleBean", EvidenceDBModel(filePath, timerCount, startTime, endTime, filePath, address, "2"))
            .append("supplement", false).append("requestCode", 10000)
        navigate("/evidence/EvidenceSubmitActivity", bundle)
    }

    private fun confirm(content: String, action: () -> Unit) {
        ActionDialog.create(this).setListener(object : DialogActionListener {
            override fun onConfirm() = action()

            override fun onCancel() {}
        }).setTextsWithCancel("温馨提示", content, "确认", "取消").show()
    }

    private fun handleExit() {
        if (uiState == 0) finish() else confirm("是否确认退出取证，已取证的证据内容将无法保留。") { finish() }
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initListener() {
        setOnClickListeners(this, binding.ivRecord, binding.tvSave, binding.tvCancel)
    }

    override fun initData() {
        presenter.locate()
    }

    override fun onLocated(model: MapModel) {
        address = "${model.address}（纬度：${model.latitude}，经度：${model.longitude}）"
    }

    override fun onSyncTime(millisecond: Long) {
        startTime = millisecond
        uiState = 1
        isStart = true
        isEnough = true
        polling = Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (uiState == 1 && isEnough) presenter.reportDuration(isStart, timerCount.toString()) else polling?.dispose()
        }
    }

    override fun onReportSuccess() {
        hideLoading()
        if (!isStart) return
        isStart = false
        if (!MediaFileUtil.spaceScanning(this)) {
            uiState = 0
            return showToast("空间不足，无法开始录音!")
        }
        filePath = MediaRecordHelper.startAudio().path
        timerCount = 0
        ticking = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            timerCount += 1
            binding.tvCount.text = TimeFormat.formatSeconds(timerCount)
            if (timerCount >= 3600) stopRecord()
        }
        updateUiState()
        showToast("开始录音")
    }

    override fun onReportError(code: Int) {
        hideLoading()
        when {
            isStart -> uiState = 0
            code == 1000 -> {
                isEnough = false
                stopRecord()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> submitEvidence()
            R.id.tv_cancel -> {
                ApkIntents.delete(filePath)
                uiState = 0
                updateUiState()
            }
            R.id.iv_record -> if (uiState == 0) {
                presenter.syncTime()
            } else if (uiState == 1 && !isStart) {
                if (timerCount > 10) stopRecord() else confirm("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？") { stopRecord() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        handleExit()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        polling?.dispose()
        ticking?.dispose()
        LocationUtil.instance.stopLocation()
        if (uiState == 1 && !isStart) {
            MediaRecordHelper.stop()
            ApkIntents.delete(filePath)
        }
    }
}

package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import app.core.common.util.file.ApkIntents
import app.dialog2.ActionDialog
import app.dialog2.listener.DialogActionListener
import app.home.presenter.RecordPresenter
import app.home.presenter.contract.RecordContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.base.util.TimeFormat
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityScreenBinding
import com.bellerio.home.databinding.ViewTimeTickBinding
import com.bellerio.home.service.ScanningObserver
import com.bellerio.home.utils.SafeScanHelper
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.MediaFileUtil
import com.bellerio.media.utils.helper.GSYVideoHelper
import com.bellerio.media.utils.helper.MediaRecordHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Screen-recording evidence: after the security scan passes, the screen is recorded, reviewed and submitted. */
@SuppressLint("SetTextI18n")
@Route(path = "/home/ScreenActivity")
class ScreenActivity : BaseActivity<ActivityScreenBinding>(), View.OnClickListener, RecordContract.RecordView {
    private var timerCount: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var uiState = 0 // 0 scan, 1 recording, 2 review
    private var isStart = false
    private var isEnough = true
    private var address = ""
    private var filePath = ""
    private var polling: Disposable? = null
    private var ticking: Disposable? = null
    private val tick by lazy { ViewTimeTickBinding.inflate(layoutInflater) }
    private val presenter by lazy { createPresenter(RecordPresenter::class.java) }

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
        if (uiState == 2) {
            hideViews(binding.llScan)
            showViews(binding.llSubmit)
            binding.tvCount.text = TimeFormat.formatSeconds(timerCount)
            binding.tvTime.text = "请尽快上链保全\n倒计时10秒"
            GSYVideoHelper.play(filePath)
            countDownTimer.start()
        } else {
            countDownTimer.cancel()
            GSYVideoHelper.release()
            hideViews(binding.llSubmit)
            showViews(binding.llScan)
            binding.tvRecord.text = if (uiState == 1) "停止录屏" else "开始录屏"
        }
    }

    private fun stopRecord() {
        ticking?.dispose()
        MediaRecordHelper.stop()
        ScanningObserver.instance.unregisterObserver()
        binding.rlTop.removeView(tick.root)
        endTime = startTime + timerCount * 1000
        uiState = 2
        updateUiState()
    }

    private fun submitEvidence() {
        uiState = 0
        updateUiState()
        val bundle = PageParams().append("bundleBean", EvidenceDBModel(filePath, timerCount, startTime, endTime, filePath, address, "4"))
            .append("supplement", false).append("requestCode", 10000)
        navigate("/evidence/EvidenceSubmitActivity", bundle)
    }

    private fun confirm(content: String, action: () -> Unit) {
        ActionDialog.create(this).setListener(object : DialogActionListener {
            override fun onConfirm() = action()

            override fun onCancel() {}
        }).setTextsWithCancel("温馨提示", content, "确认", "取消").show()
    }

    override fun initView() {
        SafeScanHelper.registerUsbReceiver(this)
        SafeScanHelper.setupScanList(binding.elvList, binding.tvRecord)
        GSYVideoHelper.init(this, binding.pvVideo)
    }

    override fun initListener() {
        setOnClickListeners(this, binding.tvRecord, binding.tvSave, binding.tvCancel, binding.llLeft)
    }

    override fun initData() {
        presenter.requestLocation()
    }

    override fun onLocationReceived(model: MapModel) {
        address = "${model.address}（纬度：${model.latitude}，经度：${model.longitude}）"
    }

    override fun startRecording(millisecond: Long) {
        startTime = millisecond
        uiState = 1
        isStart = true
        isEnough = true
        polling = Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (uiState == 1 && isEnough) {
                if (isStart) showLoading()
                presenter.uploadTimeLength(isStart, timerCount.toString())
            } else polling?.dispose()
        }
    }

    override fun onRecordReady() {
        hideLoading()
        if (!isStart) return
        isStart = false
        if (!MediaFileUtil.spaceScanning(this)) {
            uiState = 0
            return showToast("空间不足，无法开始录屏!")
        }
        filePath = MediaRecordHelper.startScreen().path
        ScanningObserver.instance.registerObserver()
        timerCount = 0
        tick.tvTimer.text = "00:00"
        binding.rlTop.addView(tick.root, RelativeLayout.LayoutParams(-2, -2).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
        ticking = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            timerCount += 1
            tick.tvTimer.text = TimeFormat.formatSeconds(timerCount)
            if (timerCount >= 3600) stopRecord()
        }
        updateUiState()
        showToast("开始录屏")
    }

    override fun onCameraResult(code: Int) {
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
            R.id.ll_left -> handleExit()
            R.id.tv_save -> submitEvidence()
            R.id.tv_cancel -> {
                ApkIntents.delete(filePath)
                uiState = 0
                updateUiState()
            }
            R.id.tv_record -> if (uiState == 0) {
                presenter.syncSystemTime()
            } else if (uiState == 1 && !isStart) {
                if (timerCount > 10) stopRecord() else confirm("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？") { stopRecord() }
            }
        }
    }

    private fun handleExit() {
        if (uiState == 0) finish() else confirm("是否确认退出取证，已取证的证据内容将无法保留。") { finish() }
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

    override fun onPause() {
        GSYVideoHelper.pause()
        super.onPause()
    }

    override fun onResume() {
        GSYVideoHelper.resume()
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        polling?.dispose()
        ticking?.dispose()
        GSYVideoHelper.release()
        LocationUtil.instance.stopLocation()
        SafeScanHelper.unregisterUsbReceiver()
        if (uiState == 1 && !isStart) {
            MediaRecordHelper.stop()
            ScanningObserver.instance.unregisterObserver()
            ApkIntents.delete(filePath)
        }
    }
}

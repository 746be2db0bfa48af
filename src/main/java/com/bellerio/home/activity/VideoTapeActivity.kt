/*
 * Runs a timed video-recording screen whose state lives in uiState: 0 is the camera preview, 1 is
 * recording, and any other value (set to 2) is a review of the finished file. The take button
 * calls presenter.syncSystemTime() while idle. The startRecording callback then polls
 * presenter.uploadTimeLength every five seconds, and onRecordReady starts CameraHelper recording
 * once storage allows, with a one-second Timer counting seconds. When CameraHelper reports the
 * finished file, review plays it and a ten-second countdown submits it unless the user saves or
 * cancels first.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.bus.RxBus
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityVideoTapeBinding
import com.bellerio.home.service.KeyEventReceiver
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.MediaFileUtil
import com.bellerio.media.utils.helper.CameraHelper
import com.bellerio.media.utils.helper.GSYVideoHelper
import com.bellerio.media.utils.helper.RecordCallback
import app.home.presenter.VideoTapePresenter
import app.home.presenter.contract.VideoTapeContract
import app.dialog.ActionDialog
import app.core.common.util.file.ApkIntents
import app.dialog.listener.DialogActionListener
import com.bellerio.base.util.TimeFormat
import app.config.AppConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
@Route(path = "/home/VideoTapeActivity")
class VideoTapeActivity : BaseActivity<ActivityVideoTapeBinding>(), View.OnClickListener,
    VideoTapeContract.VideoTapeView {
    private var timerCount: Long = 0 //  单位：秒
    /**
     * Millisecond value passed to startRecording; endTime is derived from it when the recording
     * finishes.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Changing this does not change the views by itself; updateUiState must follow for them to
     * match.
     */
    private var uiState = 0
    /**
     * True from startRecording until the first onRecordReady, while recording is requested but the
     * camera has not begun; onCameraResult and onDestroy branch on it.
     */
    private var isStart = false
    /**
     * Set only by confirming exit and cleared in onRecordStarted; while true, onRecordFinished
     * deletes the file instead of opening review.
     */
    private var close = false
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var disposable: Disposable? = null
    /**
     * Cleared by camera result code 1000; the upload poll disposes itself on its next tick once
     * this is false.
     */
    private var isEnough = true
    private var address = ""//  录音位置
    private var filePath = ""
    private val keyEventReceiver by lazy { KeyEventReceiver() }
    private val presenter by lazy { createPresenter(VideoTapePresenter::class.java) }

    private val countDownTimer: CountDownTimer by lazy {
        // Runs 10000 ms in 1000 ms ticks and is started only when review begins.
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds truncate, e.g. 8700 ms left shows 8.
                binding.tvTime.text = "请尽快上链保全\n倒计时${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                // Submits the recording when the user neither saves nor cancels within ten
                // seconds.
                submitEvidence()
            }
        }
    }

    private fun handleExit() {
        // Outside the idle preview, leaving needs confirmation; confirming sets close so a
        // recording that finishes afterwards is deleted.
        if (uiState != 0) {
            ActionDialog.create(this)
                .setListener(object : DialogActionListener {
                    override fun onConfirm() {
                        close = true
                        finish()
                    }

                    override fun onCancel() {}
                })
                .setTextsWithCancel("温馨提示", "是否确认退出取证，已取证的证据内容将无法保留。", "确认", "取消").show()
        } else {
            finish()
        }
    }

    private fun updateUiState() {
        when (uiState) {
            0 -> {
                GSYVideoHelper.release()
                hideViews(binding.pvVideo, binding.llSave, binding.tvCount)
                showViews(binding.camera, binding.rlTake, binding.ivSwitch)
                binding.btnTake.setBackgroundResource(R.mipmap.ic_start_video)
                // Cancelling here means leaving review by save or cancel also stops the pending
                // automatic submission.
                countDownTimer.cancel()
            }
            1 -> {
                binding.tvCount.text = "00:00"
                hideViews(binding.pvVideo, binding.llSave, binding.ivSwitch)
                showViews(binding.camera, binding.rlTake, binding.tvCount)
                binding.btnTake.setBackgroundResource(R.mipmap.ic_stop_video)
            }
            else -> {
                hideViews(binding.camera, binding.rlTake, binding.tvCount)
                showViews(binding.pvVideo, binding.llSave)
                binding.btnTake.setBackgroundResource(R.mipmap.ic_start_video)
                // Review plays the file and restarts the ten-second countdown from its full label.
                GSYVideoHelper.play(filePath)
                binding.tvTime.text = "请尽快上链保全\n倒计时10秒"
                countDownTimer.start()
            }
        }
    }

    private fun startTimer() {
        timerCount = 0
        // The null check stops a second Timer from being scheduled alongside a running one.
        if (timer == null) {
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    printLog("timerCount: $timerCount")
                    // The tick runs on the Timer thread; the label update and the limit check are
                    // posted to the UI thread.
                    timerCount += 1 //  定时器每隔1000ms发送消息
                    runOnUiThread {
                        binding.tvCount.text = TimeFormat.formatSeconds(timerCount)
                        // At 3600 counted seconds, one hour, the recording is stopped without a
                        // tap.
                        if (timerCount >= 3600) { //  自动结束保存
                            CameraHelper.stopRecord()
                        }
                    }
                }
            }
            timerTask = task
            // Zero delay makes the first tick run at once, so the count shows 1 right after
            // recording starts.
            timer?.schedule(task, 0, 1000)
        }
    }

    private fun stopTimer() {
        timerTask?.cancel()
        // Both are nulled so the next startTimer creates a new Timer; a cancelled java.util.Timer
        // cannot take new tasks.
        timer?.cancel()
        timerTask = null
        timer = null
    }

    private fun submitEvidence() {
        // Resetting first cancels the countdown and releases the player before leaving this
        // screen.
        uiState = 0
        updateUiState()
        val bundle = PageParams().append(
            "bundleBean",
            EvidenceDBModel(
                filePath,
                timerCount, startTime, endTime,
                filePath, address, "3"
            )
        ).append("supplement", false).append("requestCode", 10000)
        // The request code travels inside the params, while onActivityResult reacts to a result
        // code of 10000.
        navigate("/evidence/EvidenceSubmitActivity", bundle)
    }

    override fun initView() {
        super.initView()
        // The screen stays on for the whole recording, which can last up to an hour.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        statusBar().setTransparent(false)
        val rlLp: RelativeLayout.LayoutParams =
            binding.rlTitle.layoutParams as RelativeLayout.LayoutParams
        // Moves the title bar down by the status bar height.
        rlLp.topMargin = AppConfig.statusBarHeight
        binding.rlTitle.layoutParams = rlLp
        CameraHelper.init(this, binding.camera)
        GSYVideoHelper.init(this, binding.pvVideo)
    }

    override fun onLocationReceived(model: MapModel) {
        // For example, a model with address A, latitude 30.1 and longitude 120.2 gives
        // "A（纬度：30.1，经度：120.2）".
        address = "${model.address}（纬度：${model.latitude}，经度：${model.longitude}）"
    }

    override fun startRecording(millisecond: Long) {
        startTime = millisecond
        uiState = 1
        isStart = true
        isEnough = true
        // The first tick fires at once, so the loading dialog appears and uploadTimeLength(true,
        // "0") is sent before the camera starts; later ticks send the running second count.
        disposable = Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (uiState == 1 && isEnough) {
                    if (isStart) {
                        showLoading()
                    }
                    presenter.uploadTimeLength(isStart, timerCount.toString())
                } else {
                    hideLoading()
                    disposable?.dispose()
                }
            }
    }

    override fun onCameraResult(code: Int) {
        hideLoading()
        // Codes other than 1000 reset the state only before recording has begun; code 1000 also
        // ends polling and stops a recording that is already running.
        when (code) {
            -1 -> if (isStart) {
                uiState = 0
            }
            1000 -> {
                isEnough = false
                if (isStart) uiState = 0 else CameraHelper.stopRecord()
            }
            else -> if (isStart) uiState = 0
        }
    }

    override fun onRecordReady() {
        hideLoading()
        // Only the first call after startRecording starts the camera; later calls just hide the
        // loading dialog.
        if (isStart) {
            isStart = false
            // Without enough space the screen returns to the preview and no file is created.
            if (MediaFileUtil.spaceScanning(this)) {
                filePath = CameraHelper.startRecord().path
                startTimer()
                showToast("开始录像")
            } else {
                uiState = 0
                updateUiState()
                showToast("空间不足，无法开始录像!")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the submit page's success code back up and closes this screen.
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_main_left -> handleExit()
            R.id.tv_cancel -> {
                // Discarding from review deletes the recorded file before returning to the
                // preview.
                ApkIntents.delete(filePath)
                uiState = 0
                updateUiState()
            }
            R.id.tv_save -> submitEvidence()
            R.id.btn_take -> {
                if (uiState == 0) {
                    presenter.syncSystemTime()
                } else if (uiState == 1) {
                    // Ten seconds or less asks first: at a count of 10 the dialog appears, while
                    // at 11 recording stops at once.
                    if (timerCount <= 10) {
                        ActionDialog.create(this)
                            .setListener(object : DialogActionListener {
                                override fun onConfirm() {
                                    CameraHelper.stopRecord()
                                }

                                override fun onCancel() {}
                            })
                            .setTextsWithCancel(
                                "温馨提示",
                                "录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？",
                                "确认",
                                "取消"
                            ).show()
                    } else {
                        CameraHelper.stopRecord()
                    }
                }
            }
            R.id.iv_switch -> {
                throttle(1000, binding.ivSwitch)
                CameraHelper.switchCamera()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        countDownTimer.cancel()
        disposable?.dispose()
        GSYVideoHelper.release()
        LocationUtil.instance.stopLocation()
        // Pairs with the registerReceiver call at the end of initListener.
        unregisterReceiver(keyEventReceiver)
        // A recording still in progress when the screen is destroyed is deleted. While isStart is
        // true none has begun, and filePath may still name an earlier, submitted file.
        if (uiState == 1 && !isStart) ApkIntents.delete(filePath)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and sent through the same confirmation as the title bar's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit()
            return true
        }
        return false
    }

    override fun onPause() {
        // Pauses and resumes review playback together with the activity lifecycle.
        GSYVideoHelper.pause()
        super.onPause()
    }

    override fun onResume() {
        GSYVideoHelper.resume()
        super.onResume()
    }

    override fun initData() {
        // The answer arrives in onLocationReceived and fills address for the submitted evidence.
        presenter.requestLocation()
    }

    override fun initListener() {
        addDisposable(RxBus.getInstance().subscribe { })
        setOnClickListeners(this, binding.tvCancel, binding.tvSave, binding.btnTake, binding.ivSwitch, binding.llMainLeft)
        CameraHelper.setRecordListener(object : RecordCallback() {
            override fun onRecordStarted() {
                super.onRecordStarted()
                close = false
                // The recording view is shown only once the camera confirms start, not when the
                // button is tapped.
                uiState = 1
                updateUiState()
            }

            override fun onRecordFinished(filePath: String?) {
                super.onRecordFinished(filePath)
                if (close) {
                    // After a confirmed exit the new file is deleted and no review opens.
                    ApkIntents.delete(filePath ?: "")
                } else {
                    stopTimer()
                    this@VideoTapeActivity.filePath = filePath ?: ""
                    // For example, startTime 1_000_000 and a count of 15 give 1_000_000 + 15_000 −
                    // 2_000 = 1_013_000.
                    endTime = startTime + timerCount * 1000 - 2000 // 微调
                    uiState = 2
                    updateUiState()
                }
            }
        })
        val filter =
            IntentFilter().apply { addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) }
        // Unregistered in onDestroy.
        registerReceiver(keyEventReceiver, filter)
    }
}

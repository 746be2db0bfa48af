/*
 * Shared state machine for timed evidence recording: uiState goes 0 ready, 1 recording, 2 review,
 * then back to 0. A record click asks the subclass for server time. startPolling stores that time
 * as startTime and reports the duration every 5 s; the first successful report calls startRecord,
 * which starts the recorder and a 1 s counter. Stopping (by the user, at 3600 s, or on a 1000
 * answer) fixes endTime and opens review. There the 10 s countdown or the save button submits an
 * EvidenceDBModel to the submit screen.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.core.common.util.file.ApkIntents
import app.dialog.ActionDialog
import app.dialog.listener.DialogActionListener
import com.bellerio.base.util.TimeFormat
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.R
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.MediaFileUtil
import com.bellerio.media.utils.helper.MediaRecordHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * What the audio and screen recorders share: the server's time starts a recording, the time is uploaded every 5 s,
 * a 1000 answer ends it, a review counts down 10 s and submits the file.
 */
@SuppressLint("SetTextI18n")
abstract class RecordingActivity<VB : ViewBinding> : BaseActivity<VB>(), View.OnClickListener {
    /**
     * Seconds since the recorder started, raised by the 1 s tick and also uploaded by the reports.
     */
    protected var timerCount: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    protected var uiState = 0 // 0 ready, 1 recording, 2 review
    /**
     * Set at sync and cleared by the first report's success or failure. It marks that report as
     * the start report.
     */
    protected var isStart = false
    /**
     * Cleared by a 1000 answer so the next polling tick disposes the polling.
     */
    private var isEnough = true
    /**
     * Stays empty until a location fix arrives through located.
     */
    private var address = ""
    /**
     * Path returned by startRecorder. It is submitted, or deleted on cancel and on destroy
     * mid-recording.
     */
    protected var filePath = ""
    private var polling: Disposable? = null
    private var ticking: Disposable? = null

    /** "录音" or "录屏", for the toasts. */
    protected abstract val kind: String
    protected abstract val fileType: String
    protected abstract val recordButtonId: Int
    /** Shows the running time while recording. */
    protected abstract val counterView: TextView
    /** Shows the review countdown. */
    protected abstract val countdownView: TextView

    protected abstract fun updateUiState()

    /** Asks the server for its time; the answer calls startPolling. */
    protected abstract fun syncTime()

    protected abstract fun reportDuration()

    /** Starts the recorder and returns its file. */
    protected abstract fun startRecorder(): String

    protected open fun stopRecorder() {
        MediaRecordHelper.stop()
    }

    protected val countDownTimer: CountDownTimer by lazy {
        // Runs 10 000 ms with a tick every 1000 ms, so onTick shows whole seconds left (9999 shows
        // 9). onFinish submits without user action.
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownView.text = "请尽快上链保全\n倒计时${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                submitEvidence()
            }
        }
    }

    protected fun startCountdown() {
        // The first tick comes only after a second, so the full 10 is written here first.
        countdownView.text = "请尽快上链保全\n倒计时10秒"
        countDownTimer.start()
    }

    private fun stopRecord() {
        // The tick is disposed first so timerCount is final before endTime is derived from it.
        ticking?.dispose()
        stopRecorder()
        // endTime comes from server time plus counted seconds, not from the device clock:
        // startTime 1 000 000 and 42 ticks give 1 042 000.
        endTime = startTime + timerCount * 1000
        uiState = 2
        updateUiState()
    }

    private fun submitEvidence() {
        // Going back to ready first runs the subclasses' state-0 branch, which cancels the
        // countdown. This keeps a save tap and the countdown's finish from both submitting.
        uiState = 0
        updateUiState()
        // The requestCode 10000 matches the result code that onActivityResult passes up and closes
        // on.
        val bundle = PageParams().append("bundleBean", EvidenceDBModel(filePath, timerCount, startTime, endTime, filePath, address, fileType))
            .append("supplement", false).append("requestCode", 10000)
        navigate("/evidence/EvidenceSubmitActivity", bundle)
    }

    private fun confirm(content: String, action: () -> Unit) {
        // The action runs only on confirm; cancel leaves the state unchanged.
        ActionDialog.create(this).setListener(object : DialogActionListener {
            override fun onConfirm() = action()

            override fun onCancel() {}
        }).setTextsWithCancel("温馨提示", content, "确认", "取消").show()
    }

    protected fun handleExit() {
        // Nothing is lost in the ready state, so exit is immediate. In any other state the user
        // must confirm first.
        if (uiState == 0) finish() else confirm("是否确认退出取证，已取证的证据内容将无法保留。") { finish() }
    }

    protected fun located(model: MapModel) {
        address = "${model.address}（纬度：${model.latitude}，经度：${model.longitude}）"
    }

    protected fun startPolling(millisecond: Long) {
        startTime = millisecond
        uiState = 1
        isStart = true
        isEnough = true
        // interval emits at once and then every 5 s, on the main thread. Each tick reports while
        // recording is allowed; otherwise it disposes its own subscription, for example after a
        // reset to ready.
        polling = Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (uiState == 1 && isEnough) reportDuration() else polling?.dispose()
        }
    }

    protected fun startRecord() {
        hideLoading()
        // Only the start report's success continues. Later reports' successes only hide the
        // loading indicator.
        if (!isStart) return
        isStart = false
        // When storage is short, the flow returns to ready without recording. The next polling
        // tick then sees uiState is not 1 and stops.
        if (!MediaFileUtil.spaceScanning(this)) {
            uiState = 0
            return showToast("空间不足，无法开始$kind!")
        }
        filePath = startRecorder()
        timerCount = 0
        // The first tick comes after 1 s. After 3600 ticks (one hour) the recording stops by
        // itself.
        ticking = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            timerCount += 1
            counterView.text = TimeFormat.formatSeconds(timerCount)
            if (timerCount >= 3600) stopRecord()
        }
        // The UI switches to the recording state only after the recorder and counter have started.
        updateUiState()
        showToast("开始$kind")
    }

    protected fun reportFailed(code: Int) {
        hideLoading()
        // A failure while isStart is still true belongs to the start report, so the recording
        // never began and the state resets. Later, only code 1000 ends a running recording.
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
                // Cancel in review deletes the recorded file and returns to ready.
                ApkIntents.delete(filePath)
                uiState = 0
                updateUiState()
            }
            // In ready, the record button syncs time. While recording, it works only after the
            // start report has answered, and 10 s or less needs confirmation: timerCount 10 asks,
            // 11 stops at once.
            recordButtonId -> if (uiState == 0) {
                syncTime()
            } else if (uiState == 1 && !isStart) {
                if (timerCount > 10) stopRecord() else confirm("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？") { stopRecord() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A 10000 result from the submit screen is passed to this screen's caller and closes this
        // screen.
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is taken over, and it goes through the same exit confirmation.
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
        // If a started recording is still running, it is stopped and its unfinished file deleted.
        if (uiState == 1 && !isStart) {
            stopRecorder()
            ApkIntents.delete(filePath)
        }
    }
}

/*
 * Audio version of the shared recording flow. It supplies the audio file type, the views and a
 * three-state UI, and forwards the timer presenter's callbacks to the base class. initData asks
 * for a location. The record button asks the presenter for server time, and onSyncTime starts the
 * 5 s duration reports. The first successful report starts the recorder through startRecord, and
 * an error report can reset or stop it.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.view.WindowManager
import android.widget.TextView
import app.home.presenter.RecordTimerPresenter
import app.modules.home.contract.RecordTimerContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityRecordBinding
import com.bellerio.map.model.MapModel
import com.bellerio.media.utils.helper.MediaRecordHelper

/** Audio evidence: the server's time starts it, the time is uploaded every 5 s, the file goes to the submit screen. */
@SuppressLint("SetTextI18n")
@Route(path = "/home/RecordActivity")
class RecordActivity : RecordingActivity<ActivityRecordBinding>(), RecordTimerContract.RecordTimerView {
    /**
     * The presenter is created on first use, which is initData's locate call.
     */
    private val presenter by lazy { createPresenter(RecordTimerPresenter::class.java) }

    override val kind = "录音"
    override val fileType = "2"
    override val recordButtonId = R.id.iv_record
    override val counterView: TextView get() = binding.tvCount
    override val countdownView: TextView get() = binding.tvTime

    override fun updateUiState() {
        when (uiState) {
            0 -> {
                // Returning to ready cancels the review countdown so it cannot submit later, and
                // restores the record controls and the zero counter.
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
                // The review state swaps to the save controls and starts the 10 s countdown, which
                // submits when it finishes.
                hideViews(binding.llRecord)
                showViews(binding.llSave)
                binding.tvRecordStatus.text = "录音完成"
                binding.tvHint.text = ""
                startCountdown()
            }
        }
    }

    override fun syncTime() = presenter.syncTime()

    /**
     * isStart is true only for the report sent right after the time sync. The elapsed seconds are
     * sent as text.
     */
    override fun reportDuration() = presenter.reportDuration(isStart, timerCount.toString())

    /**
     * Returns the path of the file the audio recorder starts writing.
     */
    override fun startRecorder(): String = MediaRecordHelper.startAudio().path

    override fun initView() {
        // Keeps the screen awake while this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initListener() {
        setOnClickListeners(this, binding.ivRecord, binding.tvSave, binding.tvCancel)
    }

    override fun initData() {
        presenter.locate()
    }

    /**
     * The location fix becomes the address string stored with the evidence.
     */
    override fun onLocated(model: MapModel) = located(model)

    /**
     * The server time becomes the recording's start time and begins the polling.
     */
    override fun onSyncTime(millisecond: Long) = startPolling(millisecond)

    /**
     * Every successful report lands here, but startRecord acts only on the first one, while
     * isStart is still true.
     */
    override fun onReportSuccess() = startRecord()

    /**
     * A failed start report returns to ready, and a 1000 code during recording stops it; other
     * codes leave the recording running.
     */
    override fun onReportError(code: Int) = reportFailed(code)
}

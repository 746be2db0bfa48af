/*
 * Screen version of the recording flow. The scan list drives the record button. Tapping it in
 * ready asks the system for screen-capture consent, and a granted MediaProjection triggers the
 * server-time sync. After that, the base class's polling and startRecord record from that
 * projection. While recording, a timer view sits in the top bar and ScanningObserver is
 * registered; stopping removes both. Review plays the file with the submit countdown.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.presenter.RecordPresenter
import app.home.presenter.contract.RecordContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.base.util.TimeFormat
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityScreenBinding
import com.bellerio.home.databinding.ViewTimeTickBinding
import com.bellerio.home.service.ScanningObserver
import com.bellerio.home.utils.SafeScanHelper
import com.bellerio.map.model.MapModel
import com.bellerio.media.utils.helper.GSYVideoHelper
import com.bellerio.media.utils.helper.MediaRecordHelper

/** Screen-recording evidence: after the security scan passes, the screen is recorded, reviewed and submitted. */
@SuppressLint("SetTextI18n")
@Route(path = "/home/ScreenActivity")
class ScreenActivity : RecordingActivity<ActivityScreenBinding>(), RecordContract.RecordView {
    /**
     * Inflated once, then added to and removed from rlTop for each recording.
     */
    private val tick by lazy { ViewTimeTickBinding.inflate(layoutInflater) }
    private val presenter by lazy { createPresenter(RecordPresenter::class.java) }
    private val projectionManager by lazy { getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager }
    /**
     * Holds the consent's projection only until startRecorder uses it and clears it.
     */
    private var projection: MediaProjection? = null

    override val kind = "录屏"
    override val fileType = "4"
    override val recordButtonId = R.id.tv_record
    /**
     * The base tick writes the running time into the inflated timer view.
     */
    override val counterView: TextView get() = tick.tvTimer
    override val countdownView: TextView get() = binding.tvTime

    // uiState 0 is the scan.
    override fun updateUiState() {
        // Review shows the length, plays the recorded file and starts the countdown that submits.
        if (uiState == 2) {
            hideViews(binding.llScan)
            showViews(binding.llSubmit)
            binding.tvCount.text = TimeFormat.formatSeconds(timerCount)
            GSYVideoHelper.play(filePath)
            startCountdown()
        } else {
            // Ready and recording both cancel the countdown and release the player. The button
            // text alone tells the two states apart.
            countDownTimer.cancel()
            GSYVideoHelper.release()
            hideViews(binding.llSubmit)
            showViews(binding.llScan)
            binding.tvRecord.text = if (uiState == 1) "停止录屏" else "开始录屏"
        }
    }

    override fun syncTime() = presenter.syncSystemTime()

    override fun reportDuration() {
        // Only the start report shows loading; startRecord or reportFailed hides it.
        if (isStart) showLoading()
        presenter.uploadTimeLength(isStart, timerCount.toString())
    }

    override fun startRecorder(): String {
        // Needs the projection that onActivityResult set before the sync. Clearing it means each
        // recording needs fresh consent.
        val path = MediaRecordHelper.startScreen(projection!!).path
        projection = null
        ScanningObserver.instance.registerObserver()
        tick.tvTimer.text = "00:00"
        // -2 is WRAP_CONTENT; the timer is pinned to the end of the bar and centered vertically.
        binding.rlTop.addView(tick.root, RelativeLayout.LayoutParams(-2, -2).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
        return path
    }

    override fun stopRecorder() {
        // The base stops the media recorder first, then the observer and the timer view are
        // removed.
        super.stopRecorder()
        ScanningObserver.instance.unregisterObserver()
        binding.rlTop.removeView(tick.root)
    }

    override fun initView() {
        // The receiver registered here is unregistered in onDestroy.
        SafeScanHelper.registerUsbReceiver(this)
        SafeScanHelper.setupScanList(binding.elvList, binding.tvRecord)
        GSYVideoHelper.init(this, binding.pvVideo)
    }

    override fun initListener() {
        setOnClickListeners(this, binding.tvRecord, binding.tvSave, binding.tvCancel, binding.llLeft)
    }

    override fun initData() {
        // The location answer comes back in onLocationReceived.
        presenter.requestLocation()
    }

    override fun onLocationReceived(model: MapModel) = located(model)

    /**
     * The presenter's time answer starts the base class's polling.
     */
    override fun startRecording(millisecond: Long) = startPolling(millisecond)

    /**
     * The ready answer runs startRecord, which acts only for the start report.
     */
    override fun onRecordReady() = startRecord()

    /**
     * A failure code goes to reportFailed, where 1000 stops a running recording.
     */
    override fun onCameraResult(code: Int) = reportFailed(code)

    // The screen is recorded only after the user lets it be captured.
    override fun onClick(v: View?) {
        // Back goes through the exit confirmation. A ready-state record tap asks for capture
        // consent. Every other click, including stop, save and cancel, goes to the base class.
        when {
            v?.id == R.id.ll_left -> handleExit()
            v?.id == R.id.tv_record && uiState == 0 ->
                startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CAPTURE)
            else -> super.onClick(v)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests, such as 10000 from the submit screen, were already handled
        // by super.
        if (requestCode != REQUEST_CAPTURE) return
        // A refusal or missing data gives no projection, and then no sync is started.
        projection = data?.let { projectionManager.getMediaProjection(resultCode, it) }
        if (projection == null) showToast("录屏权限被拒绝，无法开始录屏!") else syncTime()
    }

    override fun onPause() {
        // The player pauses and resumes with the screen.
        GSYVideoHelper.pause()
        super.onPause()
    }

    override fun onResume() {
        GSYVideoHelper.resume()
        super.onResume()
    }

    override fun onDestroy() {
        // super first disposes the timers and stops a running recording, which also removes the
        // timer view. Then the player and the receiver are released.
        super.onDestroy()
        GSYVideoHelper.release()
        SafeScanHelper.unregisterUsbReceiver()
    }

    companion object {
        /**
         * Kept apart from 10000, the submit screen's code, so the two results are not confused.
         */
        private const val REQUEST_CAPTURE = 10001
    }
}

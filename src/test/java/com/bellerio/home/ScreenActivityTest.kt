/*
 * Tests ScreenActivity's security scan and screen recording on RecordingTest's user, points and
 * virtual clock. The controller is built when the test object is made, but the activity is set up
 * lazily, so each test sets AppConfig's version fields before the screen starts and scans. Since
 * AppConfig is process-wide, restoreVersions puts back the values captured in versions after every
 * test. The helpers read side effects rather than internals: the images content observer, the
 * registered USB receiver, and a display named "录屏" that exists only while capture runs.
 */
package com.bellerio.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjectionManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.bellerio.home.activity.ScreenActivity
import com.bellerio.home.model.SafeHeaderModel
import com.bellerio.home.service.ScanningObserver
import com.bellerio.home.utils.SafeScanHelper
import com.bellerio.nsevidence.R
import com.bellerio.nsevidence.TestServer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenActivityTest : RecordingTest() {
    private val controller = Robolectric.buildActivity(ScreenActivity::class.java)
    private val activity by lazy { controller.setup().get() }
    private val binding get() = activity.binding

    /**
     * These are captured once, when the test object is made, before any test changes them.
     */
    private val versions = AppConfig.versionName to AppConfig.latestVersion

    @After
    fun restoreVersions() {
        AppConfig.versionName = versions.first
        AppConfig.latestVersion = versions.second
    }

    /**
     * True only while ScanningObserver.instance is registered on the external images URI, which
     * the tests expect during recording and not after it stops.
     */
    private fun observing() = shadowOf(activity.contentResolver).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        .contains(ScanningObserver.instance)

    private fun usbReceiverRegistered() =
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver is SafeScanHelper.UsbStateReceiver }

    /**
     * A display with this name exists while recording and is gone after stopping, so its presence
     * is used to check that capture is running.
     */
    private fun capturing() = activity.getSystemService(DisplayManager::class.java).displays.any { it.name == "录屏" }

    /** Answers the screen-capture consent that tapping 开始录屏 asks for. */
    private fun answerCapture(granted: Boolean) {
        // Takes the launch the record tap started and checks that it is the system's
        // capture-consent intent, by comparing components with createScreenCaptureIntent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        assertEquals(manager.createScreenCaptureIntent().component, request.intent.component)
        // Consent comes back as RESULT_OK or RESULT_CANCELED with an empty Intent as data.
        shadowOf(activity).receiveResult(request.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
    }

    /**
     * Reads every group of the expandable list as a SafeHeaderModel, in adapter order.
     */
    private fun groups() = (0 until binding.elvList.expandableListAdapter.groupCount).map {
        binding.elvList.expandableListAdapter.getGroup(it) as SafeHeaderModel
    }

    @Test
    fun scanPassesRecordsReviewsAndSubmitsTypeFour() {
        AppConfig.versionName = "1.2.0"
        AppConfig.latestVersion = "1.2.0"
        // With equal version names all three groups must pass, and their eight items flattened in
        // order must read as listed.
        assertEquals(listOf("一、网络安全性检查", "二、系统安全性检查", "三、应用安全性检查"), groups().map { it.title })
        assertTrue(groups().all { it.state })
        assertEquals(listOf("未开启", "未开启", "移动流量", "未ROOT", "未开启", "未接入", "未发现", "是"),
            groups().flatMap { it.data!! }.map { it.content })
        // Recording is enabled only when the scan passed.
        assertTrue(binding.tvRecord.isEnabled)

        binding.tvRecord.performClick()
        answerCapture(true)
        tick { toast() == "开始录屏" }
        assertEquals("停止录屏", binding.tvRecord.text.toString())
        assertTrue(observing())
        assertTrue(capturing())
        // The ?. lets the wait keep polling while tv_timer can't be found; five virtual seconds
        // must show 00:05 and charge one point.
        tick(5) { binding.rlTop.findViewById<TextView>(R.id.tv_timer)?.text == "00:05" && points() == "9" }

        binding.tvRecord.performClick()
        answerDialog(true)
        assertEquals(View.VISIBLE, binding.llSubmit.visibility)
        // Stopping must unregister the observer and end the capture display.
        assertFalse(observing())
        assertFalse(capturing())
        // Review shows the recorded length and starts playing the video before saving.
        assertEquals("00:05", binding.tvCount.text.toString())
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, binding.pvVideo.currentState)
        binding.tvSave.performClick()
        assertEquals(recordedFile().path, submitted(activity, "4").filePath)
    }

    @Test
    fun refusedCaptureLeavesTheScreenReadyToStartAgain() {
        AppConfig.versionName = "1.2.0"
        AppConfig.latestVersion = "1.2.0"
        binding.tvRecord.performClick()
        answerCapture(false)
        // A refused consent shows the toast, resets the button and leaves the points at "10", so
        // nothing was charged, and a second attempt then starts normally.
        assertEquals("录屏权限被拒绝，无法开始录屏!", toast())
        assertEquals("开始录屏", binding.tvRecord.text.toString())
        assertEquals("10", points())

        binding.tvRecord.performClick()
        answerCapture(true)
        tick { toast() == "开始录屏" }
        assertEquals("停止录屏", binding.tvRecord.text.toString())
    }

    @Test
    fun anOutdatedVersionKeepsRecordingDisabledAndTheUsbReceiverEndsWithTheScreen() {
        AppConfig.versionName = "1.1.0"
        AppConfig.latestVersion = "1.2.0"
        // Index 2 is the third, application group; an outdated version fails it and keeps
        // recording disabled.
        assertFalse(groups()[2].state)
        assertEquals("请将应用更新至最新版本", groups()[2].data!![0].content)
        assertFalse(binding.tvRecord.isEnabled)
        assertTrue(usbReceiverRegistered())
        // Destroying the activity through the controller must also unregister the USB receiver.
        controller.pause().stop().destroy()
        assertFalse(usbReceiverRegistered())
    }
}

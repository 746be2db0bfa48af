/*
 * Tests VideoTapeActivity's video recording: start, the virtual-time uploads that charge points,
 * stopping with confirmation, review, save or cancel, and leaving mid-recording. It runs on
 * RecordingTest's user with 10 points and its TestScheduler. The activity is set up lazily from
 * controller, after that setup, and the controller is kept so tests can pause, stop and destroy it
 * and then check which files survive. startRecording taps btnTake and waits until the counter
 * shows, then expects the start toast.
 */
package com.bellerio.home

import android.view.KeyEvent
import android.view.View
import com.bellerio.home.activity.VideoTapeActivity
import com.bellerio.nsevidence.TestServer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoTapeActivityTest : RecordingTest() {
    private val controller = Robolectric.buildActivity(VideoTapeActivity::class.java)
    private val activity by lazy { controller.setup().get() }
    private val binding get() = activity.binding

    private fun startRecording() {
        binding.btnTake.performClick()
        tick { binding.tvCount.visibility == View.VISIBLE }
        assertEquals("开始录像", toast())
    }


    @Test
    fun recordsUploadsTimeReviewsAndSubmitsTypeThree() {
        val before = System.currentTimeMillis()
        startRecording()
        // The counter must leave 00:00 before virtual time advances 5 s, which then charges one
        // point, taking 10 to 9.
        TestServer.waitFor { binding.tvCount.text != "00:00" }
        tick(5) { points() == "9" }

        binding.btnTake.performClick()
        assertEquals("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？", answerDialog(true))
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
        // Review plays the recording, shows the countdown prompt and requires a non-empty file.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, binding.pvVideo.currentState)
        assertTrue(binding.tvTime.text.startsWith("请尽快上链保全\n倒计时"))
        assertTrue(recordedFile().length() > 0)

        binding.tvSave.performClick()
        val model = submitted(activity, "3")
        assertEquals(recordedFile().path, model.filePath)
        assertTrue(model.startTime >= before)
        // For example, a timerCount of 3 gives endTime = startTime + 3000 − 2000 = startTime +
        // 1000 ms.
        assertEquals(model.startTime + model.timerCount * 1000 - 2000, model.endTime)
        // After saving, the camera must be shown again for another recording.
        assertEquals(View.VISIBLE, binding.camera.visibility)
    }

    @Test
    fun cancelDeletesTheFileAndTheCountdownSubmits() {
        startRecording()
        binding.btnTake.performClick()
        answerDialog(true)
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
        val first = recordedFile()
        binding.tvCancel.performClick()
        // Cancel deletes the recording and brings back the take controls.
        assertFalse(first.exists())
        assertEquals(View.VISIBLE, binding.rlTake.visibility)

        startRecording()
        binding.btnTake.performClick()
        answerDialog(true)
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
        // The second review is left alone; idling 10 s lets its countdown submit it as type "3".
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        submitted(activity, "3")
    }

    @Test
    fun tooFewPointsRefusesTheStart() {
        // With 3 points the start is refused with a toast, and the counter stays hidden.
        TestServer.server.setPoints(mobile, "3")
        binding.btnTake.performClick()
        tick { toast() == "账户积分不足" }
        assertEquals(View.GONE, binding.tvCount.visibility)
    }

    @Test
    fun pointsRunningOutEndTheRecording() {
        startRecording()
        // Points dropping to "0" mid-recording must give the warning at the next 5 s upload, after
        // which the recording ends itself into review.
        TestServer.server.setPoints(mobile, "0")
        TestServer.waitFor { binding.tvCount.text != "00:00" }
        tick(5) { toast() == "您的可供录制时长余额不足，即将结束取证！" }
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
    }

    @Test
    fun backDuringARecordingAsksAndDeletesTheFile() {
        startRecording()
        val file = recordedFile()
        // Back during a recording asks first; confirming finishes the screen, and the file is gone
        // once the activity is destroyed.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("是否确认退出取证，已取证的证据内容将无法保留。", answerDialog(true))
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertFalse(file.exists())
    }

    @Test
    fun anUnexpectedAnswerDuringARecordingKeepsItGoing() {
        startRecording()
        // A failed recordTime call shows the busy toast but the recording continues, and stopping
        // still leads to review.
        TestServer.server.failNext("evidences/recordTime")
        tick(5) { toast() == "服务器繁忙" }
        binding.btnTake.performClick()
        assertEquals("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？", answerDialog(true))
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
    }

    @Test
    fun leavingAsASecondRecordingStartsKeepsTheSubmittedFile() {
        startRecording()
        binding.btnTake.performClick()
        answerDialog(true)
        TestServer.waitFor { binding.llSave.visibility == View.VISIBLE }
        binding.tvSave.performClick()
        val first = File(submitted(activity, "3").filePath)

        binding.btnTake.performClick()
        // uiState is private, so it is read by reflection; the test waits for it to reach 1 after
        // the second tap, then destroys the screen, and the already submitted file must still
        // exist.
        val uiState = VideoTapeActivity::class.java.getDeclaredField("uiState").apply { isAccessible = true }
        TestServer.waitFor { uiState.getInt(activity) == 1 }
        controller.pause().stop().destroy()
        assertTrue(first.exists())
    }
}

/*
 * Tests RecordActivity's audio recording on RecordingTest's user with 10 points and its virtual
 * clock. The activity is created lazily, on first use of binding, so RecordingTest's setup has
 * already installed the TestScheduler when the screen starts its timers.
 */
package com.bellerio.home

import android.view.View
import com.bellerio.home.activity.RecordActivity
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest : RecordingTest() {
    private val activity by lazy { Robolectric.buildActivity(RecordActivity::class.java).setup().get() }
    private val binding get() = activity.binding

    @Test
    fun recordsAudioAndTheCountdownSubmitsTypeTwo() {
        binding.ivRecord.performClick()
        tick { toast() == "开始录音" }
        assertEquals("正在录音", binding.tvRecordStatus.text.toString())
        // Five virtual seconds must show 00:05 and charge one upload, taking the points from 10 to
        // 9.
        tick(5) { binding.tvCount.text == "00:05" && points() == "9" }

        binding.ivRecord.performClick()
        assertEquals("录制时长不足10秒，可能导致证据内容无效，是否确认停止录制并继续保全？", answerDialog(true))
        assertEquals(View.VISIBLE, binding.llSave.visibility)
        // Idling 10 s with the save panel open lets its countdown run out, so submission happens
        // without tapping save.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val model = submitted(activity, "2")
        assertEquals(recordedFile().path, model.filePath)
        assertEquals(5L, model.timerCount)
        // With 5 s recorded, endTime is startTime + 5 × 1000 = startTime + 5000 ms.
        assertEquals(model.startTime + 5000, model.endTime)
    }

    @Test
    fun timeRunningOutWarnsOnceAndRecordingGoesOn() {
        binding.ivRecord.performClick()
        tick { toast() == "开始录音" }
        // Setting the points to "0" mid-recording must raise the low-balance warning at the next
        // upload, while the status keeps reading as still recording.
        TestServer.server.setPoints(mobile, "0")
        tick(5) { toast() == "您的可供录制时长余额不足，即将结束取证！" }
        assertEquals("正在录音", binding.tvRecordStatus.text.toString())
    }
}

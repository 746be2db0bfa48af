/*
 * Drives four home screens (tips, feedback, image viewer and web page) in Robolectric, each from a
 * fresh activity whose arguments arrive as PageParams extras through intentOf. Each test works the
 * screen through its binding views, then checks what followed: the activity started for a result,
 * the result handed back, a toast, the record the server stored, or the WebView's shadow state.
 * setUp starts TestServer before every test, and tearDown clears Glide afterwards so the next
 * test's image loading doesn't reuse a Glide bound to an earlier Application.
 */
package com.bellerio.home

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.bellerio.common.base.page.PageParams
import com.bellerio.home.activity.ExtendedActivity
import com.bellerio.home.activity.FeedBackActivity
import com.bellerio.home.activity.TipsActivity
import com.bellerio.home.activity.WebActivity
import com.bellerio.home.widget.extended.ExtendedImageView
import com.bellerio.nsevidence.R
import com.bellerio.nsevidence.TestServer
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @Before
    fun setUp() {
        TestServer.start()
    }

    @After
    fun tearDown() {
        // Glide keeps a process-wide singleton, while Robolectric gives each test a new
        // Application, so it is reset after every test.
        Glide.tearDown()
    }

    /**
     * Builds an explicit Intent to cls whose extras are the PageParams bundle, so the screen reads
     * the same keys it would get from a real launch.
     */
    private fun intentOf(cls: Class<*>, params: PageParams) =
        Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).putExtras(params.bundle)

    @Test
    fun tipsOpenTheirKindsRecordingScreen() {
        // Each requestId is paired with the recording screen TipsActivity must open; for example
        // "2" must start RecordActivity, and every pair gets its own newly set-up activity.
        mapOf("3" to "VideoTapeActivity", "2" to "RecordActivity", "4" to "ScreenActivity").forEach { (id, screen) ->
            val activity = Robolectric.buildActivity(TipsActivity::class.java, intentOf(TipsActivity::class.java, PageParams().append("requestId", id))).setup().get()
            val title = activity.findViewById<TextView>(R.id.tv_main_title).text.toString()
            // The tip body must begin with the first two characters of the title, which ties the
            // text shown to the kind that was asked for.
            assertTrue(activity.binding.tvContainer.text.startsWith(title.take(2)))
            activity.binding.btnSubmit.performClick()
            // nextStartedActivityForResult removes the launch it returns, so each loop pass sees
            // only the activity its own click started.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals("com.bellerio.home.activity.$screen", started.intent.component!!.className)
            // Handing result code 10000 back must close TipsActivity and pass that same code on as
            // its own result.
            shadowOf(activity).receiveResult(started.intent, 10000, null)
            assertTrue(activity.isFinishing)
            assertEquals(10000, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun feedbackIsStoredOnTheServer() {
        val user = TestServer.loggedInUser()
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val b = activity.binding
        // Submit stays disabled while the description is empty and turns on as soon as text is
        // typed.
        assertFalse(b.btnSubmit.isEnabled)
        b.etDescribe.setText("无法定位")
        assertTrue(b.btnSubmit.isEnabled)
        // The counter reads the four characters typed against a limit of 50.
        assertEquals("4 / 50", b.tvFontSize.text.toString())
        // tbSubmit is tapped before submitting, and the stored record is then expected to carry
        // type "3".
        b.tbSubmit.performClick()
        b.btnSubmit.performClick()
        // The upload completes asynchronously, so the test polls until the activity finishes
        // before it reads the toast or the server.
        TestServer.waitFor { activity.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // last() takes the newest feedback on the server, so feedback stored earlier in the run
        // doesn't matter.
        val stored = TestServer.server.feedbacks().last()
        assertEquals("无法定位" to "3", stored["content"] to stored["type"])
        assertEquals(user.userId, stored["userId"])
        assertEquals(Build.MODEL, stored["mobileModel"])
    }

    @Test
    fun imageViewerShowsThePathsAndClosesOnTap() {
        // Two empty temp .jpg files give the viewer real paths, so only the page count and the tap
        // behaviour are checked, not the decoding.
        val paths = (1..2).map { i -> File.createTempFile("img$i", ".jpg").apply { writeBytes(ByteArray(0)) }.path }
        val activity = Robolectric.buildActivity(ExtendedActivity::class.java,
            intentOf(ExtendedActivity::class.java, PageParams().append("filePath", paths))).setup().get()
        val pager = activity.binding.mExtendedViewpager
        assertEquals(2, pager.adapter!!.count)
        // Idling the main looper lets the pager create and lay out its pages before child 0 is
        // read and tapped.
        shadowOf(Looper.getMainLooper()).idle()
        (pager.getChildAt(0) as ExtendedImageView).performClick()
        // A tap on the shown image must close the viewer.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndReloadsOnPull() {
        // The page is served by TestServer, so the load goes to a known URL.
        val url = TestServer.server.baseUrl() + "page"
        val activity = Robolectric.buildActivity(WebActivity::class.java,
            intentOf(WebActivity::class.java, PageParams().append("pageTitle", "证书").append("webUrl", url))).setup().get()
        assertEquals("证书", activity.findViewById<TextView>(R.id.tv_main_title).text.toString())
        val web = shadowOf(activity.binding.wev)
        // lastLoadedUrl proves the webUrl extra was loaded as given.
        assertEquals(url, web.lastLoadedUrl)
        val refresh = activity.binding.xRefresh
        // Robolectric's WebView has no size and takes no touch, so the pull goes to the layout as the framework hands
        // it on when a real page takes the touch: intercepted once it moves down, then the release.
        val t = SystemClock.uptimeMillis()
        // Down at y=10, then a move to y=300, is a 290 px downward drag; the layout takes it over
        // from there, and the up at y=600 ends the pull.
        refresh.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        refresh.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 300f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 600f, 0))
        // Releasing the pull must reload the WebView exactly once and show the refreshing
        // indicator.
        assertEquals(1, web.reloadInvocations)
        assertTrue(refresh.isRefreshing)
        // Calling the client's onPageFinished directly ends the load, which must clear the
        // refreshing state.
        web.webViewClient.onPageFinished(activity.binding.wev, url)
        assertFalse(refresh.isRefreshing)
    }
}

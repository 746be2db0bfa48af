/*
 * Drives the evidence detail screen under Robolectric, with one test per evidence kind. Each test
 * creates a record on the test server through EvidenceRecords, opens the screen with that record's
 * detail model as the lists pass it, and checks what the binding shows. setUp must start
 * TestServer before EvidenceRecords.user, because the user and its records live on that server.
 * tearDown tears down Glide so each test starts with a fresh Glide instance. Image loads, the
 * certificate fetch, media preparation and refresh are awaited with TestServer.waitFor before
 * asserting.
 */
package com.bellerio.evidence

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import com.bellerio.common.model.UserModel
import com.bellerio.evidence.activity.EvidenceDetailActivity
import com.bellerio.nsevidence.TestServer
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class EvidenceDetailActivityTest {
    /**
     * Set fresh in setUp; every record here is made and read as this user.
     */
    private lateinit var user: UserModel

    @Before
    fun setUp() {
        TestServer.start()
        user = EvidenceRecords.user()
    }

    @After
    fun tearDown() {
        Glide.tearDown()
    }

    /** The detail screen as the lists open it: with the record from evidences/detail. */
    private fun open(baoquan: String): EvidenceDetailActivity = Robolectric.buildActivity(EvidenceDetailActivity::class.java,
        Intent().putExtra("bundleBean", EvidenceRecords.detail(user, baoquan))).setup().get()

    @Test
    fun photoShowsItsFieldsImageAndCertificate() {
        // Type 1 is a photo; add saves it with a three-byte file and freezes it, so the record
        // carries both hashes and a certificate.
        val baoquan = EvidenceRecords.add(user, 1, "门店照片")
        // Read from the server the same way open builds its extra, so the expected hashes and file
        // URL match what the screen was given.
        val detail = EvidenceRecords.detail(user, baoquan)
        val activity = open(baoquan)
        val b = activity.binding
        assertEquals("门店照片", b.tvName.text.toString())
        assertEquals("拍照取证", b.tvType.text.toString())
        assertEquals("杭州市西湖区", b.tvAddress.text.toString())
        assertEquals("标签门店照片", b.tvTag.text.toString())
        assertEquals(detail.filehash, b.tvSave256.text.toString())
        assertEquals(detail.chainhash, b.tvSaveSm3.text.toString())
        assertEquals("Model X", b.tvDeviceType.text.toString())
        // The record is saved with an empty processor field, which the screen shows as this
        // placeholder.
        assertEquals("未知", b.tvCpu.text.toString())
        assertEquals("4.19", b.tvCore.text.toString())
        // The image arrives asynchronously through Glide, so wait for a drawable before checking
        // visibility.
        TestServer.waitFor { b.ivShowImg.drawable != null }
        assertEquals(View.VISIBLE, b.ivShowImg.visibility)

        b.ivShowImg.performClick()
        // nextStartedActivity pops the intent, so the later checks see only what the certificate
        // button starts.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals("com.bellerio.home.activity.ExtendedActivity", viewer.component!!.className)
        assertEquals(arrayListOf(detail.file), viewer.getSerializableExtra("filePath"))

        b.btnCheck.performClick()
        // The certificate is fetched before the web screen starts, so poll with peek, which leaves
        // the intent queued for the pop below.
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("正在加载证书,请稍后...", ShadowToast.getTextOfLatestToast())
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("com.bellerio.home.activity.WebActivity", web.component!!.className)
        assertEquals("证书", web.getStringExtra("pageTitle"))
        // Fetches the page the web screen would load, outside the activity, to prove the URL
        // points at this record's certificate.
        val certificate = OkHttpClient().newCall(Request.Builder().url(web.getStringExtra("webUrl")!!).build()).execute().body!!.string()
        assertTrue(certificate.contains(baoquan) && certificate.contains(detail.filehash!!))
    }

    @Test
    fun audioPlaysInThePlayer() {
        val baoquan = EvidenceRecords.add(user, 2, "通话录音")
        // Gives the shadow MediaPlayer a 65000 ms duration for the file's data source; 65000 ms is
        // 1 min 5 s, which is why the counter must read 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(EvidenceRecords.detail(user, baoquan).file), ShadowMediaPlayer.MediaInfo(65000, 0))
        val b = open(baoquan).binding
        assertEquals("录音取证", b.tvType.text.toString())
        assertEquals(View.VISIBLE, b.pvAudio.visibility)
        TestServer.waitFor { b.pvAudio.findViewById<android.widget.TextView>(R.id.tv_count_time).text.toString() == "01:05" }
        // The player's first child must fill the player's whole height.
        assertEquals(b.pvAudio.height, b.pvAudio.getChildAt(0).height)

        // The first tap swaps the icon to stop and the second swaps it back; both are checked by
        // the drawable's resource id.
        b.pvAudio.findViewById<View>(R.id.ib_play).performClick()
        val play = b.pvAudio.findViewById<android.widget.ImageView>(R.id.ib_play)
        assertEquals(R.drawable.ic_stop, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        assertEquals(R.drawable.ic_play, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun videoWaitsForItsFileRefreshesAndHasNoCertificateYet() {
        // file = null saves a video record with no file, and add skips freezing it, so the record
        // has no certificate yet.
        val baoquan = EvidenceRecords.add(user, 3, "现场录像", file = null)
        val activity = open(baoquan)
        val b = activity.binding
        assertEquals(View.VISIBLE, b.rlVideo.visibility)
        // Without a file, the screen shows the transcoding placeholder instead of the player.
        assertEquals(View.VISIBLE, b.llTranscoding.visibility)
        assertEquals(View.GONE, b.pvVideo.visibility)

        b.btnCheck.performClick()
        // With no certificate, the button answers with a toast instead of starting a screen.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "本证据暂不支持查看证书" }

        // Uploads a file to the same record on the server; the pull-to-refresh after it makes the
        // screen reload the record.
        EvidenceRecords.call(user, "evidences/upload", mapOf("baoquan" to baoquan), "v.mp4" to byteArrayOf(9, 9))
        pull(b.xRefresh)
        TestServer.waitFor { b.pvVideo.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llTranscoding.visibility)
        // Once the file is there, the player is shown and playing, and the placeholder is gone.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, b.pvVideo.currentState)
    }
}

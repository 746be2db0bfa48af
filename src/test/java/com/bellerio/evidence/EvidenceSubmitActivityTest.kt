/*
 * Tests the submit screen, which takes a captured file, hashes it and records it on the server,
 * and the re-upload path for a file whose upload was cut off. setUp starts the server, logs in a
 * user with 10 points and collects every RxBus event. tearDown turns part refusal back off and
 * tears down Glide so one test's server setting does not reach the next. open builds the intent
 * through RouteNavigator with request code 10000, which the screen returns as its result code.
 * Uploads, geocoding and finishing are awaited with TestServer.waitFor.
 */
package com.bellerio.evidence

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import com.amap.api.location.AMapLocationClient
import com.bellerio.map.utils.LocationUtil
import java.util.Locale
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.common.model.UserModel
import com.bellerio.common.utils.helper.EvidenceUploadHelper
import com.bellerio.evidence.activity.EvidenceSubmitActivity
import com.bellerio.evidence.dialog.HashDialog
import com.bellerio.evidence.fragment.EvidenceExtrasListFragment
import com.bellerio.evidence.upload.EvidenceUploadManager
import com.bellerio.nsevidence.TestServer
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EvidenceSubmitActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: UserModel
    /**
     * Every event posted on the bus during the test, used to check the update broadcast after a
     * save.
     */
    private val events = mutableListOf<RxEvent>()

    @Before
    fun setUp() {
        TestServer.start()
        user = TestServer.loggedInUser()
        TestServer.server.setPoints(user.mobile, "10")
        RxBus.getInstance().subscribe { events += it }
    }

    @After
    fun tearDown() {
        // Restores normal uploads even when cutOffUploadIsListedAndReuploaded fails before it
        // restores them itself.
        TestServer.server.refuseParts(false)
        Glide.tearDown()
    }

    /**
     * A real 8x8 JPEG under filesDir with a nanoTime name, so each call gives a distinct file with
     * a real size and hash.
     */
    private fun photo(): File = File(app.filesDir, "IMG_${System.nanoTime()}.jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The submit screen as ShotActivity opens it. */
    private fun open(file: File, supplement: Boolean = false, model: EvidenceDBModel? = null): EvidenceSubmitActivity {
        // By default the record already has an address with coordinates, and both timestamps are
        // the same value, which the create-time check below depends on.
        val bean = model ?: EvidenceDBModel(file.path, 60, 1700000000000, 1700000000000, file.path, "杭州市西湖区（纬度：30.2，经度：120.1）", "1")
        val intent = RouteNavigator.intentOf(app, "/evidence/EvidenceSubmitActivity",
            PageParams().append("bundleBean", bean).append("supplement", supplement).append("requestCode", 10000))
        return Robolectric.buildActivity(EvidenceSubmitActivity::class.java, intent).setup().get()
    }

    /**
     * Only sets the label and taps save; the upload runs afterwards, so callers wait on its
     * effects.
     */
    private fun save(activity: EvidenceSubmitActivity, label: String) {
        activity.binding.etTag.setText(label)
        activity.binding.btnSave.performClick()
    }

    @Test
    fun submitsPhotoAndClosesCaptureScreen() {
        val file = photo()
        val activity = open(file)
        assertEquals(file.name, activity.binding.tvName.text.toString())
        assertEquals("照片取证", activity.binding.tvType.text.toString())
        assertTrue(activity.binding.tvSize.text.isNotEmpty())
        // Only the prefix of the time formatted from the record's timestamp is checked.
        assertTrue(activity.binding.tvCreateTime.text.startsWith("2023-11-1"))
        save(activity, "现场照片")
        // The hash dialog is showing while the save runs.
        assertTrue(ShadowDialog.getLatestDialog() is HashDialog && ShadowDialog.getLatestDialog().isShowing)
        TestServer.waitFor { activity.isFinishing }
        // The screen returns the request code it was opened with as its result.
        assertEquals(10000, shadowOf(activity).resultCode)
        // Saving posts the evidence update event with kind "1", the event the evidence lists
        // reload on.
        assertTrue(events.any { it.action == EvidenceUploadManager.APP_EVIDENCE_UPDATE && it.stringExtra == "1" })
        val detail = TestServer.server.evidenceDetails(user.mobile).single()
        // The filehash on the server must equal the local file's SHA-256.
        assertEquals(EvidenceUploadManager.sha256(file), detail["filehash"])
        assertEquals("现场照片", detail["label"])
        assertEquals("拍照取证", detail["apptype"])
        assertEquals("杭州市西湖区（纬度：30.2，经度：120.1）", detail["appAddress"])
        assertEquals("${file.length()}", detail["filesize"])
        // A finished upload leaves no pending entry for the file.
        assertNull(EvidenceUploadHelper.findUpload(file.path))
    }

    @Test
    fun asksLocationWithoutAddress() {
        // Grants location, enables GPS with a known fix and gives the geocoder one address, so the
        // screen's lookup resolves in the test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
        })
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "上海市黄浦区") }))
        // LocationUtil is a process-wide singleton: its client is bound to this test's Application.
        LocationUtil::class.java.getDeclaredField("locationClient").apply { isAccessible = true }
            .set(LocationUtil.instance, AMapLocationClient(app).apply { setLocationListener(LocationUtil.instance) })
        val file = photo()
        // A null address makes the screen look up the location itself.
        val activity = open(file, model = EvidenceDBModel(file.path, 60, 1700000000000, 1700000000000, file.path, null, "1"))
        TestServer.waitFor { activity.binding.tvAddress.text.toString() == "上海市黄浦区" }
        save(activity, "")
        TestServer.waitFor { activity.isFinishing }
        // The saved address joins the geocoded line with the fix's latitude and longitude.
        assertEquals("上海市黄浦区（纬度：31.23，经度：121.47）", TestServer.server.evidenceDetails(user.mobile).single()["appAddress"])
    }

    @Test
    fun goneFileIsDamaged() {
        // A file that doesn't exist makes the screen toast and close at once.
        val activity = open(File(app.filesDir, "gone.jpg"))
        assertEquals("文件已损坏，请重新取证", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedRecordKeepsScreen() {
        // With zero points the server refuses the record; the screen stays open and its dialog is
        // dismissed.
        TestServer.server.setPoints(user.mobile, "0")
        val activity = open(photo())
        save(activity, "")
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "账户积分不足" }
        assertFalse(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cutOffUploadIsListedAndReuploaded() {
        // With file parts refused, the record is saved but its file upload fails.
        TestServer.server.refuseParts(true)
        val file = photo()
        val submit = open(file)
        save(submit, "断网")
        TestServer.waitFor { submit.isFinishing }
        assertEquals("文件上传失败", ShadowToast.getTextOfLatestToast())
        // Even after the failed upload, the screen closes with the request code.
        assertEquals(10000, shadowOf(submit).resultCode)
        // The failed upload stays pending for this file.
        assertNotNull(EvidenceUploadHelper.findUpload(file.path))
        TestServer.server.refuseParts(false)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A bare host activity shows the extras list on its own, outside the main screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EvidenceExtrasListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.xrvEvidence.recyclerView
        // One row: the pending upload for this record.
        TestServer.waitFor { list.childCount == 1 }
        val baoquan = TestServer.server.evidenceDetails(user.mobile).single()["baoquan"]
        assertTrue(list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_code).text.contains(baoquan.toString()))

        // Tapping the row opens the record's certificate page in the web screen.
        list.getChildAt(0).performClick()
        TestServer.waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val certificate = shadowOf(host).nextStartedActivity
        assertEquals("com.bellerio.home.activity.WebActivity", certificate.component!!.className)
        assertTrue(certificate.getStringExtra("webUrl")!!.endsWith("$baoquan-certificate.html"))

        // The tv_certificate view on the row starts the submit screen again, in supplement mode.
        list.getChildAt(0).findViewById<View>(R.id.tv_certificate).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertTrue(intent.getBooleanExtra("supplement", false))
        // Built from that intent, the screen shows the re-upload label and keeps the earlier tag.
        val again = Robolectric.buildActivity(EvidenceSubmitActivity::class.java, intent).setup().get()
        assertEquals("重新上传证据", again.binding.btnSave.text.toString())
        assertEquals("断网", again.binding.etTag.text.toString())
        // In supplement mode, saving toasts and finishes at once while the upload carries on.
        again.binding.btnSave.performClick()
        assertEquals("上传中，请勿退出应用后台", ShadowToast.getTextOfLatestToast())
        assertTrue(again.isFinishing)
        // Once the upload completes, the row disappears and the pending entry is cleared.
        TestServer.waitFor { list.childCount == 0 && EvidenceUploadHelper.findUpload(file.path) == null }
        assertEquals(EvidenceUploadManager.sha256(file), TestServer.server.evidenceDetails(user.mobile).single()["filehash"])
    }
}

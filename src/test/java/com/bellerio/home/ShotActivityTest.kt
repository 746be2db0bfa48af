/*
 * Tests ShotActivity's photo capture, which needs the server time, a location and a
 * reverse-geocoded address before it can submit. setUp starts TestServer, grants camera and
 * location permissions, sets a GPS fix at 31.23, 121.47, makes the AMap geocoder return one
 * address line, and rebinds the LocationUtil singleton to a client of this test's Application.
 * takePicture taps the shutter and waits for the save panel; the tests then cancel, let the
 * countdown submit, or check the failure and mock-location paths.
 */
package com.bellerio.home

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import app.config.AppConfig
import com.amap.api.location.AMapLocationClient
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.activity.ShotActivity
import com.bellerio.map.utils.LocationUtil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ShotActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Enables GPS and sets its last known fix; mock marks the fix with isMock, which the last test
     * uses to expect the fix to be ignored.
     */
    private fun place(mock: Boolean) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            isMock = mock
        })
    }

    @Before
    fun setUp() {
        TestServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        place(mock = false)
        // The geocoder shadow answers reverse lookups with a single address line, which appears in
        // the submitted address.
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "上海市黄浦区") }))
        // LocationUtil is a process-wide singleton: it gets a client of this test's Application, set up as its own.
        val client = LocationUtil::class.java.getDeclaredField("locationClient").apply { isAccessible = true }
        // Reflection reads the client from a newly made LocationUtil, which was built for the
        // current Application, stores it into instance, and points its listener at instance so
        // fixes reach the singleton.
        client.set(LocationUtil.instance, (client.get(LocationUtil()) as AMapLocationClient).apply { setLocationListener(LocationUtil.instance) })
    }

    @After
    fun tearDown() {
        Glide.tearDown()
    }

    private fun takePicture(activity: ShotActivity) {
        activity.binding.btnTake.performClick()
        // The save panel appears only after the time sync and the capture have both finished, so
        // the test polls for it.
        TestServer.waitFor { activity.binding.llSave.visibility == View.VISIBLE }
    }

    @Test
    fun photoIsTakenWithTheServerTimeAndSubmitted() {
        // Taken before the screen starts, so the submitted startTime must fall between this and
        // the moment of the check.
        val start = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(ShotActivity::class.java).setup().get()
        takePicture(activity)
        // Lists the evidence folder again on each call; orEmpty gives an empty list when the
        // folder doesn't exist.
        val files = { File(AppConfig.rootDir, "阅证/取证").listFiles().orEmpty().toList() }
        // single() requires exactly one file after the first shot.
        val first = files().single()
        assertEquals(View.GONE, activity.binding.camera.visibility)
        // The review shows the prompt line, then a countdown in whole seconds.
        assertTrue(activity.binding.tvTime.text.matches(Regex("请尽快上链保全\n倒计时\\d+秒")))
        activity.binding.tvCancel.performClick()
        // Cancel deletes the photo and brings the camera back, so after the second shot single()
        // again finds exactly one file.
        assertFalse(first.exists())
        assertEquals(View.VISIBLE, activity.binding.camera.visibility)

        takePicture(activity)
        // Idling 10 s lets the review countdown run out, which must submit with request code 10000
        // and type "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.bellerio.evidence.activity.EvidenceSubmitActivity", started.intent.component!!.className)
        assertEquals(10000, started.requestCode)
        assertFalse(started.intent.getBooleanExtra("supplement", true))
        val model = started.intent.getSerializableExtra("bundleBean") as EvidenceDBModel
        assertEquals("1", model.fileType)
        assertEquals(files().single().path, model.filePath)
        assertTrue(model.startTime in start..System.currentTimeMillis())
        // The address joins the geocoded line with the fix's latitude and longitude.
        assertEquals("上海市黄浦区（纬度：31.23，经度：121.47）", model.address)

        // Handing result 10000 back must close the screen.
        shadowOf(activity).receiveResult(started.intent, 10000, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedTimeSyncShowsItsMessage() {
        val activity = Robolectric.buildActivity(ShotActivity::class.java).setup().get()
        // failNext makes the next systemTime call fail, so the shutter tap must show the
        // sync-error toast and leave the camera usable.
        TestServer.server.failNext("common/systemTime")
        activity.binding.btnTake.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.binding.camera.visibility)
        assertTrue(activity.binding.btnTake.isEnabled)
    }

    @Test
    fun aMockLocationIsNotTakenAsThePlace() {
        // With a mock fix, the address falls back to the no-description text with 0.0 coordinates,
        // so the fix was not used.
        place(mock = true)
        val activity = Robolectric.buildActivity(ShotActivity::class.java).setup().get()
        takePicture(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val model = shadowOf(activity).nextStartedActivityForResult.intent.getSerializableExtra("bundleBean") as EvidenceDBModel
        assertEquals("未获取到位置描述（纬度：0.0，经度：0.0）", model.address)
    }
}

/*
 * Tests the home tab: the verification banner that follows the user's status, and the checks that
 * run in order before each evidence kind can start. setUp starts the server and logs a user in.
 * userInfo sets status and points on the server and stores the resulting user info locally. home
 * builds the main screen, takes the visible HomeFragment and waits until the latest app version
 * has loaded. tap clicks, lets pending work run through waitFor, and returns the newest toast.
 */
package com.bellerio.home

import android.Manifest
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.fragment.HomeFragment
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var mobile: String

    @Before
    fun setUp() {
        TestServer.start()
        mobile = TestServer.loggedInUser().mobile!!
    }

    /** Sets the user's status and points on the server and stores its user info, as the Account tab's load does. */
    private fun userInfo(status: String, points: String = "10") {
        TestServer.server.setUserStatus(mobile, status)
        TestServer.server.setPoints(mobile, points)
        AccountHelper.saveUserInfo(Gson().fromJson(Gson().toJson(TestServer.server.userInfo(mobile)), UserInfoModel::class.java))
    }

    private fun home(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Picks the visible home fragment, since the fragments of other tabs, such as
        // AccountFragment, are attached too.
        val fragment = activity.supportFragmentManager.fragments.first { it is HomeFragment && it.isVisible } as HomeFragment
        // The loaded version is one of the conditions a tap is checked against.
        TestServer.waitFor { AppConfig.latestVersion != null }
        return activity to fragment
    }

    private fun tap(view: View): String? {
        view.performClick()
        // An already-true condition, used here to let queued work run before the toast is read.
        TestServer.waitFor { true }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun bannerFollowsTheVerificationStatus() {
        // Status 1 shows the banner asking for verification, and tapping it opens the
        // person-select screen.
        userInfo("1")
        val (activity, home) = home()
        val account = activity.supportFragmentManager.fragments.first { it is AccountFragment } as AccountFragment
        // Wait for the account tab's load before checking the banner.
        TestServer.waitFor { account.binding.tvUserMobile.text.isNotEmpty() }
        val banner = home.binding.llAuthentication
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("请您完成实名认证后再使用功能!", home.binding.tvStatusContent.text.toString())
        banner.performClick()
        assertEquals("com.bellerio.account.activity.PersonSelectActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // For each later status, store new info and post the user-info update event: statuses 2
        // and 4 keep the banner with their own text, and 3 hides it.
        mapOf("2" to "实名认证已提交，审核将在1-3个工作日内完成", "4" to "实名认证失败，去重新认证", "3" to null).forEach { (status, text) ->
            userInfo(status)
            RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE", false))
            TestServer.waitFor { true }
            assertEquals(if (text == null) View.GONE else View.VISIBLE, banner.visibility)
            text?.let { assertEquals(it, home.binding.tvStatusContent.text.toString()) }
        }
    }

    @Test
    fun checksRunInOrderBeforeEachEvidenceKind() {
        // The first user-info request fails, so the first tap meets the loading toast.
        TestServer.server.failNext("user/info")
        val (activity, home) = home()
        val shot = home.binding.tvShot
        assertEquals("正在加载,请稍后再试...", tap(shot))
        TestServer.waitFor { AccountHelper.getUserId() != null }
        // Clearing the version makes the version check fail next, with the same loading toast.
        AppConfig.latestVersion = null
        assertEquals("正在加载,请稍后再试...", tap(shot))
        TestServer.waitFor { AppConfig.latestVersion != null }
        // With info and version loaded, the user's unverified status is the next check to refuse.
        assertEquals("用户未实名，不允许其他操作", tap(shot))
        // Status 3 passes verification; 4.5 points are refused and 5 points pass.
        userInfo("3", "4.5")
        assertEquals("积分不足", tap(shot))
        userInfo("3", "5")
        // Reset so that the absence of a toast reads as null.
        ShadowToast.reset()
        assertNull(tap(shot))
        // With every check passed, the missing runtime permissions lead to a permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // With permissions granted, photo opens the shot screen directly, while video, audio and
        // screen recording go to the tips screen with the ids 3, 2 and 4.
        tap(shot)
        assertEquals("com.bellerio.home.activity.ShotActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        mapOf(home.binding.tvVideoTape to "3", home.binding.tvRecord to "2", home.binding.tvScreen to "4").forEach { (view, id) ->
            tap(view)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("com.bellerio.home.activity.TipsActivity", intent.component!!.className)
            assertEquals(id, intent.getStringExtra("requestId"))
        }
    }
}

/*
 * Drives the main screen against the TestServer. A logged-in user seeded with status "2" and 10
 * points opens on the home tab, where the shot button answers with the not-verified toast. An
 * evidence detail screen shows a stored record's name, and the "我的" tab shows the user's mobile.
 * The user must be logged in and seeded before MainActivity is built, because its fragments load
 * during setup.
 */
package com.bellerio.account

import android.content.Intent
import android.widget.TextView
import app.config.AppConfig
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.evidence.EvidenceRecords
import com.bellerio.evidence.activity.EvidenceDetailActivity
import com.bellerio.home.fragment.HomeFragment
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun afterLoginTheHomeTabWorksAndTheAccountTabShowsTheUser() {
        val user = TestServer.loggedInUser()
        TestServer.server.setUserStatus(user.mobile, "2")
        TestServer.server.setPoints(user.mobile, "10")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment && it.isVisible } as HomeFragment
        // The tap waits for both the status text and AppConfig.latestVersion, so the toast checked
        // next is not read before the home data has arrived.
        TestServer.waitFor { home.binding.tvStatusContent.text.startsWith("实名认证已提交") && AppConfig.latestVersion != null }
        home.binding.tvShot.performClick()
        assertEquals("用户未实名，不允许其他操作", ShadowToast.getTextOfLatestToast())
        val baoquan = EvidenceRecords.add(user, 1, "门店照片")
        val detail = Robolectric.buildActivity(EvidenceDetailActivity::class.java,
            Intent().putExtra("bundleBean", EvidenceRecords.detail(user, baoquan))).setup().get()
        assertEquals("门店照片", detail.binding.tvName.text.toString())

        val tabs = activity.binding.llTabs
        // Tab titles are read from llTabs' children in order, so the index of "我的" is also the
        // index of the child to click.
        val titles = (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }
        assertTrue(titles.contains("我的"))
        tabs.getChildAt(titles.indexOf("我的")).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it is AccountFragment && it.isVisible } as AccountFragment
        TestServer.waitFor { fragment.binding.tvUserMobile.text.isNotEmpty() }
        assertEquals(user.mobile, fragment.binding.tvUserMobile.text.toString())
    }
}

package com.bellerio.account

import android.widget.TextView
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun afterLoginTheHostShowsTheAccountTab() {
        val user = TestServer.loggedInUser()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.binding.llTabs
        val titles = (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }
        assertTrue(titles.contains("我的"))
        tabs.getChildAt(titles.indexOf("我的")).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it is AccountFragment && it.isVisible } as AccountFragment
        TestServer.waitFor { fragment.binding.tvUserMobile.text.isNotEmpty() }
        assertEquals(user.mobile, fragment.binding.tvUserMobile.text.toString())
    }
}

/*
 * Opens MainActivity under Robolectric, switches to its last tab and checks AccountFragment
 * against data TestServer is told to hold for the user's mobile. The tests cover the shown profile
 * and points, pull-to-refresh, the screen each entry opens for each verification status, the
 * recharge check for unfinished orders, and the sign-out confirmation. setUp keeps the mobile from
 * TestServer.loggedInUser(), so each test can set points, status or orders for that user.
 */
package com.bellerio.account

import android.app.Dialog
import android.widget.TextView
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    private lateinit var mobile: String

    @Before
    fun setUp() {
        TestServer.start()
        mobile = TestServer.loggedInUser().mobile!!
    }

    /**
     * Picks the last tab from the tab row's child count rather than a fixed index. MainActivity
     * adds every tab on the first selection, so the AccountFragment is among the fragments.
     * Waiting until the mobile is filled in means the profile load has landed before any check.
     */
    private fun open(): Pair<MainActivity, AccountFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.selectTab(activity.binding.llTabs.childCount - 1)
        val fragment = activity.supportFragmentManager.fragments.first { it is AccountFragment } as AccountFragment
        TestServer.waitFor { fragment.binding.tvUserMobile.text.isNotEmpty() }
        return activity to fragment
    }

    /**
     * shortClassName may be relative, with a leading dot, or fully qualified. Keeping the text
     * after the last dot gives the simple name either way; for example, ".activity.OrderActivity"
     * becomes "OrderActivity".
     */
    private fun nextRoute(activity: MainActivity) = shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')

    @Test
    fun showsTheUserAndPullToRefreshReloads() {
        TestServer.server.setPoints(mobile, "12.5")
        val (_, fragment) = open()
        val b = fragment.binding
        assertEquals(mobile, b.tvUserMobile.text.toString())
        assertEquals("12.5", b.tvIntegral.text.toString())
        assertEquals("取证用户", b.tvUserName.text.toString())
        assertEquals("未认证", b.tvUserState.text.toString())
        assertTrue(b.tvVersionName.text.startsWith("V"))
        assertEquals(com.bellerio.account.R.mipmap.ic_personal, shadowOf(b.ivAvatar.drawable).createdFromResId)

        TestServer.server.setPoints(mobile, "20")
        // The screen showed 未认证 before, so reading 已认证 after the swipe shows that the pull reloads
        // the user's status as well as the points.
        TestServer.server.setUserStatus(mobile, "3")
        // Waiting on the points text, rather than asserting at once, covers the reload finishing
        // after the swipe returns.
        swipe(b.xRefresh, 600f)
        TestServer.waitFor { b.tvIntegral.text.toString() == "20" }
        assertEquals("已认证", b.tvUserState.text.toString())
    }

    @Test
    fun routesFollowTheVerificationStatus() {
        val (activity, fragment) = open()
        // With the starting status, recharge is refused with a toast and PersonSelectActivity
        // opens. Both are asserted right after the click, with no wait.
        fragment.binding.tvRecharge.performClick()
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast())
        assertEquals("PersonSelectActivity", nextRoute(activity))

        TestServer.server.setUserStatus(mobile, "2")
        // Both the server and the locally saved user get status "2", so the routes below are
        // checked for that status whichever source the fragment reads. With "2", orders stay
        // blocked while the information entry opens PersonActivity.
        AccountHelper.saveUserInfo(AccountHelper.getUserInfo()!!.apply { userStatus = "2" })
        fragment.binding.rlOrder.performClick()
        assertEquals("实名认证通过后才能查看订单", ShadowToast.getTextOfLatestToast())
        fragment.binding.rlInformation.performClick()
        assertEquals("PersonActivity", nextRoute(activity))
    }

    @Test
    fun rechargeChecksForAnUnfinishedOrder() {
        TestServer.server.setUserStatus(mobile, "3")
        val (activity, fragment) = open()
        fragment.binding.tvRecharge.performClick()
        // With status "3" the route appears only after a wait. With no order on the server, it
        // leads to RechargeActivity.
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("RechargeActivity", nextRoute(activity))

        // Once addRechargeOrder has put an order on the server for this mobile, the same click
        // toasts 您有未完成订单 and opens OrderActivity instead.
        TestServer.server.addRechargeOrder(mobile, "10", "app")
        fragment.binding.tvRecharge.performClick()
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("您有未完成订单", ShadowToast.getTextOfLatestToast())
        assertEquals("OrderActivity", nextRoute(activity))
    }

    @Test
    fun signOutAsksFirst() {
        val (_, fragment) = open()
        fragment.binding.rlSignOut.performClick()
        // The latest dialog is the one this click just opened. It is read again after the second
        // click, because a new dialog is shown then.
        var dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(com.bellerio.common.R.id.tv_dialog_cancel).performClick()
        // Cancelling must leave the user logged in. Only the sure button, after the second click,
        // logs out and shows the toast.
        assertTrue(AccountHelper.isLoggedIn())

        fragment.binding.rlSignOut.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否确认退出登录？", dialog.findViewById<TextView>(com.bellerio.common.R.id.tv_dialog_container).text.toString())
        dialog.findViewById<TextView>(com.bellerio.common.R.id.tv_dialog_sure).performClick()
        assertEquals("成功退出", ShadowToast.getTextOfLatestToast())
        assertFalse(AccountHelper.isLoggedIn())
    }
}

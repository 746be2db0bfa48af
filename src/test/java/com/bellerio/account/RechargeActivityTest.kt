package com.bellerio.account

import com.bellerio.account.activity.RechargeActivity
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    private lateinit var mobile: String

    @Before
    fun setUp() {
        TestServer.start()
        mobile = TestServer.loggedInUser().mobile!!
    }

    @Test
    fun aRechargeCreatesAnOrderThatTheStandInLeavesUnpaid() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val b = activity.binding
        b.btnRecharge.performClick()
        assertEquals("请输入充值积分", ShadowToast.getTextOfLatestToast())

        b.etIntegral.setText("50")
        assertEquals("应付金额：¥50.00", b.tvIntegral.text.toString())
        b.btnRecharge.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" }

        b.rlWechat.performClick()
        b.btnRecharge.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }

        val orders = TestServer.server.userInfo(mobile)
        assertEquals("0", orders["points"].toString())
    }
}

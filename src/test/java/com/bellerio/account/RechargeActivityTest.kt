/*
 * Runs RechargeActivity alongside a MainActivity whose Account tab shows the user's points, and
 * reads the user's recharge orders back from the server after each attempt. An empty amount is
 * refused, and 50 points cost ¥50.00. A cancelled payment still leaves an unpaid order, and the
 * WeChat option stores a different payType. An Alipay result of "9000", with the order marked paid
 * on the server, makes the Account tab show 50.
 */
package com.bellerio.account

import com.bellerio.account.activity.RechargeActivity
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserModel
import com.bellerio.evidence.EvidenceRecords
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import com.bellerio.pay.utils.alipay.AliPayUtil
import com.google.gson.JsonObject
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    private lateinit var user: UserModel

    @Before
    fun setUp() {
        TestServer.start()
        user = TestServer.loggedInUser()
    }

    /** The user's recharge orders on the server, newest first. */
    private fun orders(): List<JsonObject> =
        EvidenceRecords.call(user, "orders/recharge", mapOf("page" to "1"))["list"].asJsonArray.map { it.asJsonObject }

    @Test
    fun aRechargeMakesAnUnpaidOrderAndAPaidOneReloadsThePoints() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val account = main.supportFragmentManager.fragments.first { it is AccountFragment } as AccountFragment
        // The Account tab must show the starting 0 first, so the final wait for 50 can only pass
        // after the points are loaded again.
        TestServer.waitFor { account.binding.tvIntegral.text.toString() == "0" }
        val b = Robolectric.buildActivity(RechargeActivity::class.java).setup().get().binding
        b.btnRecharge.performClick()
        assertEquals("请输入充值积分", ShadowToast.getTextOfLatestToast())

        b.etIntegral.setText("50")
        assertEquals("应付金额：¥50.00", b.tvIntegral.text.toString())
        b.btnRecharge.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" }
        // Reads points, state and payType of the only order, in that order.
        assertEquals(listOf("50", "0", "1"), orders().single().let { o -> listOf("points", "state", "payType").map { o[it].asString } })

        b.rlWechat.performClick()
        b.btnRecharge.performClick()
        TestServer.waitFor { orders().size == 2 }
        assertEquals("2", orders()[0]["payType"].asString)

        // Paid: the provider's callback reaches the server before the app hears of the payment.
        b.rlAlipay.performClick()
        AliPayUtil.setTestResult("9000")
        // Marks the newest order paid when the app posts its pay-success event, so the server
        // already holds the paid order when the app asks for points.
        val provider = RxBus.getInstance().subscribe(Consumer<RxEvent> {
            if (it.action == "com.bellerio.nsevidence.APP_PAY_SUCCESS") TestServer.server.markPaid(orders()[0]["orderNo"].asString)
        })
        b.btnRecharge.performClick()
        TestServer.waitFor { account.binding.tvIntegral.text.toString() == "50" }
        // Disposed so the subscriber does not outlive this test.
        provider.dispose()
    }
}

/*
 * Checks the order screen's two lists against orders seeded on the TestServer for the logged-in
 * user. The recharge list shows ten rows at first and the eleventh after a drag past its end. The
 * consumer tab, reached through the title bar, shows its empty view. row scrolls a position into
 * view and waits for its holder before reading a view, since only visible rows are bound.
 */
package com.bellerio.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellerio.account.activity.OrderActivity
import com.bellerio.account.fragment.ConsumerOrderFragment
import com.bellerio.account.fragment.RechargeOrderFragment
import com.bellerio.common.widget.xrecyclerview.XRecyclerView
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    private lateinit var mobile: String

    @Before
    fun setUp() {
        TestServer.start()
        mobile = TestServer.loggedInUser().mobile!!
    }

    private fun open() = Robolectric.buildActivity(OrderActivity::class.java).setup().get()

    /**
     * Looks the fragment up by type only, so it is found whether or not its page is showing.
     */
    private fun rechargeList(activity: OrderActivity): XRecyclerView =
        (activity.supportFragmentManager.fragments.first { it is RechargeOrderFragment } as RechargeOrderFragment).binding.xrvOrder

    private fun row(list: RecyclerView, position: Int, id: Int): TextView {
        list.scrollToPosition(position)
        TestServer.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun listsPageByPageAndShowsTheEmptyView() {
        repeat(11) { TestServer.server.addRechargeOrder(mobile, "10", "app") }
        val activity = open()
        val xrv = rechargeList(activity)
        // There are eleven orders but only ten rows, so the first load brings one page of ten.
        TestServer.waitFor { xrv.recyclerView.adapter!!.itemCount == 10 }
        xrv.recyclerView.scrollToPosition(9)
        TestServer.waitFor { !xrv.recyclerView.canScrollVertically(1) }
        // A negative dy drags upward on the list's first child, past the end reached above, which
        // loads the eleventh order.
        swipe(xrv.getChildAt(0), -600f)
        TestServer.waitFor { xrv.recyclerView.adapter!!.itemCount == 11 }

        activity.binding.ilTitle.findViewById<android.widget.LinearLayout>(com.bellerio.common.R.id.title_container).getChildAt(1).performClick()
        val consumer = (activity.supportFragmentManager.fragments.first { it is ConsumerOrderFragment } as ConsumerOrderFragment).binding.xrvOrder
        TestServer.waitFor { consumer.visibilityEmptyView == View.VISIBLE }
        assertEquals("无订单", consumer.findViewById<TextView>(com.bellerio.common.R.id.tv_empty).text.toString())
        assertEquals(1, activity.binding.vpContent.currentItem)
    }

    @Test
    fun unpaidOrdersCanBeCancelledOrPaidAndWebOrdersOnlyToast() {
        val paid = TestServer.server.addRechargeOrder(mobile, "10", "app")
        val cancelled = TestServer.server.addRechargeOrder(mobile, "20", "app")
        // This web order is created last and becomes row 0, so rows run newest first: row 0 is the
        // "30" web order, row 1 the "20" order and row 2 the "10" order.
        TestServer.server.addRechargeOrder(mobile, "30", "web")
        val list = rechargeList(open()).recyclerView
        TestServer.waitFor { list.adapter!!.itemCount == 3 }

        row(list, 0, R.id.tv_recharge).performClick()
        assertEquals("该订单是在网页端生成的订单，请至网页端上进行支付。", ShadowToast.getTextOfLatestToast())

        row(list, 1, R.id.tv_cancel).performClick()
        TestServer.waitFor { TestServer.server.orderState(cancelled) == "2" }
        // Also waits on the row's label, because the server change alone does not show that the
        // row has been rebound.
        TestServer.waitFor { row(list, 1, R.id.tv_state).text == "已取消" }
        assertEquals("2", TestServer.server.orderState(cancelled))

        row(list, 2, R.id.tv_recharge).performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" }
        // Cancelling in the payment step leaves this order's state at "0".
        assertEquals("0", TestServer.server.orderState(paid))
    }
}

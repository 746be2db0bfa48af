/*
 * Shows the user's recharge orders as a paged list that is filled through RechargeOrderPresenter,
 * which calls back showRechargeOrders or showError. Pull-to-refresh, the first lazy load, a tap on
 * the empty view, a cancelled order and payment events from RxBus all go through onRefreshStarted,
 * which resets pageList before requesting. onLoadMore requests further pages only when pageList
 * allows it. Adapter rows and pageList share the paging state: each response sets totalCount and
 * then currentCount from the adapter size.
 */
package com.bellerio.account.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bellerio.account.R
import com.bellerio.account.databinding.FragmentRechargeOrderBinding
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.account.order.RechargeOrderAdapter
import account.presenter.RechargeOrderPresenter
import account.contract.RechargeOrderContract
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.PageModel
import app.kit.common.utils.handler.MainHandler
import app.refresh.listener.RefreshListener
import java.util.Timer
import java.util.TimerTask

class RechargeOrderFragment : BaseFragment<FragmentRechargeOrderBinding>(),
    RefreshListener,
    RechargeOrderContract.RechargeOrderView {

    /**
     * Created on first use and starts empty; its data list is the only store of loaded orders.
     */
    private val adapter: RechargeOrderAdapter by lazy { RechargeOrderAdapter(arrayListOf()) }
    private val pageList: PageList by lazy { PageList() }
    private val presenter: RechargeOrderPresenter by lazy { createPresenter(RechargeOrderPresenter::class.java) }

    /** 初始化UI  */
    override fun initView() {
        super.initView()
        binding.xrvOrder.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvOrder.recyclerView.adapter = adapter

        binding.xrvOrder.setSwipeRefreshPosition(0, 0, false, false)
    }

    /**
     * Passes the current row count along with the message, so PageHandler has both the error text
     * and whether rows are already on screen.
     */
    override fun showError(e: Throwable?, msg: String?) {
        // 设置列表占位提示
        PageHandler.setListEmptyState(
            binding.xrvOrder,
            false,
            msg,
            adapter.data.size,
            R.mipmap.img_data_order_empty,
            "无订单"
        )
    }

    /** 下拉刷新  */
    override fun onRefreshStarted() {
        // Must run before the request so pageList is back at its first page; showRechargeOrders
        // then reads hasRefresh to decide whether to clear.
        pageList.onRefresh()
        presenter.loadRechargeOrders(pageList)
    }

    /**
     * 显示充值订单
     */
    override fun showRechargeOrders(model: PageModel<RechargeOrderModel>?) {
        // 加载结束
        binding.xrvOrder.finishRefresh()
        binding.xrvOrder.visibilityEmptyView = View.GONE

        // 设置list
        pageList.totalCount = model!!.count
        // On a refresh, old rows are dropped before the new page is added, so the first page
        // replaces the list instead of being appended to it.
        if (pageList.hasRefresh) adapter.data.clear()
        val listData = model.list
        if (listData.isNotEmpty()) {
            adapter.addData(listData) // 添加数据
        } else {
            // An empty page only shows the placeholder when no rows exist, so an empty result
            // during load-more keeps the rows already shown.
            if (adapter.data.size == 0) {
                // 显示空占位
                binding.xrvOrder.visibilityEmptyView = View.VISIBLE
                binding.xrvOrder.showEmptyView(
                    R.mipmap.img_data_order_empty,
                    "无订单"
                )
            }
        }
        // The count is taken after the merge. For example, a refresh that returns 10 rows out of a
        // count of 25 leaves currentCount at 10 against totalCount 25.
        pageList.currentCount = adapter.data.size
    }

    /** 加载更多  */
    override fun onLoadMore() {
        // When pageList refuses another load, no request is sent and finishRefresh only ends the
        // loading indicator.
        if (pageList.onLoad()) presenter.loadRechargeOrders(pageList)
        else binding.xrvOrder.finishRefresh()
    }

    /**
     * 取消订单成功
     */
    override fun onCancelSuccess() {
        // Reloads from the first page so the cancelled order's new state is shown.
        onRefreshStarted()
    }

    /** 懒加载  */
    override fun lazyLoad() {
        super.lazyLoad()
        // The first load happens here rather than in initView.
        onRefreshStarted()
    }

    /** 初始化事件  */
    override fun initListener() {
        super.initListener()
        // 事件总线
        addDisposable(RxBus.getInstance().subscribe { event: RxEvent ->
            when (event.action) {
                "com.bellerio.nsevidence.APP_PAY_SUCCESS" -> {
                    // 充值成功处理
                    showLoading()
                    // Waits 5000 ms on the Timer's own thread before asking for updated points and
                    // reloading the list.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The one task has run, so the timer's thread ends.
                            timer.cancel()
                            // The TimerTask runs off the main thread, so the UI calls are posted
                            // to the main looper.
                            Looper.getMainLooper().apply {
                                MainHandler(this).post {
                                    hideLoading()
                                    RxBus.getInstance()
                                        .post(RxEvent("com.bellerio.nsevidence.APP_USER_POINTS_UPDATE"))
                                    onRefreshStarted()
                                }
                            }
                        }
                    }, 5000)
                }
                "com.bellerio.nsevidence.APP_PAY_FAILURE",
                "com.bellerio.nsevidence.APP_PAY_CANCEL" -> {
                    // 充值失败或取消刷新
                    onRefreshStarted()
                }
            }
        })
        // 设置列表点击刷新事件
        binding.xrvOrder.setOnEmptyViewClickListener { onRefreshStarted() }
        // 设置下拉刷新
        binding.xrvOrder.setOnXRefreshListener(this)
        // Adapter Item动作
        adapter.setOnItemActionListener(object : RechargeOrderAdapter.OnItemActionListener {
            /** 网页端生成的订单点击  */
            override fun onWebOrderClick(position: Int) {
                showToast("该订单是在网页端生成的订单，请至网页端上进行操作。")
            }

            /** 网页端生成的订单充值  */
            override fun onWebOrderPay(position: Int) {
                showToast("该订单是在网页端生成的订单，请至网页端上进行支付。")
            }

            override fun onOrderCancel(position: Int) {
                // A row without an orderNo throws here.
                presenter.cancelOrder(adapter.data[position].orderNo!!)
            }

            override fun onOrderPay(position: Int) {
                // A payType of "2" is sent as "1", and any other value, including null, is sent as
                // "2".
                presenter.rechargePay(adapter.data[position].orderNo!!, if ("2" == adapter.data[position].payType) "1" else "2")
            }
        })
    }
}

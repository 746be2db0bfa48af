/*
 * Shows a paged list of consumer orders in a refreshable recycler view. Pull-to-refresh,
 * load-more, the first lazy load, a tap on the empty view and a payment-success bus event all go
 * through pageList and then presenter.loadConsumerOrders. The presenter answers through
 * showConsumerOrders or showError. pageList holds the paging state that those requests and results
 * share.
 */
package com.bellerio.account.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bellerio.account.R
import com.bellerio.account.order.ConsumerOrderAdapter
import account.presenter.OrderListPresenter
import account.contract.ConsumerOrderContract
import app.kit.common.utils.handler.MainHandler
import com.bellerio.common.widget.xrecyclerview.EmptyClickListener
import app.refresh.listener.RefreshListener
import com.bellerio.account.databinding.FragmentConsumerOrderBinding
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.PageModel
import java.util.Timer
import java.util.TimerTask

class ConsumerOrderFragment: BaseFragment<FragmentConsumerOrderBinding>(),
    RefreshListener,ConsumerOrderContract.ConsumerOrderView{
    /**
     * Starts empty, and its data list is what currentCount and the empty-state checks count.
     */
    private val adapter by lazy {ConsumerOrderAdapter(ArrayList())}
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(OrderListPresenter::class.java) }
    override fun initView() {
        super.initView()
        binding.xrvOrder.recyclerView.run {
            // A span count of 1 gives a single-column list.
            layoutManager =
                GridLayoutManager(
                    this@ConsumerOrderFragment.context,
                    1
                )
            adapter = this@ConsumerOrderFragment.adapter
        }

        binding.xrvOrder.setSwipeRefreshPosition(0, 0, false, false)
    }

    override fun showError(e: Throwable?, msg: String?) {
        PageHandler.setListEmptyState(
            binding.xrvOrder,
            false,
            msg,
            adapter.data.size,
            R.drawable.img_data_order_empty,
            "无订单"
        )
    }

    override fun showConsumerOrders(model: PageModel<ConsumerOrderModel>?) {
        binding.xrvOrder.finishRefresh()
        binding.xrvOrder.setVisibilityEmptyView(View.GONE)
        pageList.apply {
            totalCount = model!!.count
            // On a refresh the old rows are dropped before the new page is added, so a refresh
            // replaces the list instead of appending to it.
            if (hasRefresh) {
                adapter.data.clear()
            }
            val dataList = model.list
            if (dataList.isNotEmpty()) {
                adapter.addData(dataList)
            } else {
                // An empty later page keeps the rows already shown, and the empty view appears
                // only when no rows remain.
                if (adapter.data.size==0){
                    binding.xrvOrder.setVisibilityEmptyView(View.VISIBLE)
                    binding.xrvOrder.showEmptyView(R.drawable.img_data_order_empty,"无订单")
                }
            }
            // Counts the rows held after merging, so two pages of 20 give 40.
            currentCount = adapter.data.size
        }
    }

    override fun onRefreshStarted() {
        pageList.onRefresh()
        presenter.loadConsumerOrders(pageList)
    }

    override fun onLoadMore() {
        // When onLoad returns false, no request is sent and the loading indicator is only
        // finished.
        if (pageList.onLoad()) {
            presenter.loadConsumerOrders(pageList)
        } else {
            binding.xrvOrder.finishRefresh()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first visible load takes the same path as a pull-to-refresh.
        onRefreshStarted()
    }

    override fun initListener() {
        super.initListener()
        RxBus.getInstance().subscribe {
            when (it.action) {
                "com.bellerio.nsevidence.APP_PAY_SUCCESS" -> {
                    // Each payment event starts its own timer, which refreshes once after 5000 ms.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The one task has run, so the timer's thread ends.
                            timer.cancel()
                            // TimerTask runs on the timer's own thread, so the refresh is posted
                            // to the main looper before it touches views.
                            MainHandler(Looper.getMainLooper()).post {
                                onRefreshStarted()
                            }
                        }
                    }, 5000)
                }
            }
        }.let { addDisposable(it) }
        //空布局监听
        binding.xrvOrder.setOnEmptyViewClickListener(object :EmptyClickListener{
            override fun onEmptyClick() {
                onRefreshStarted()
            }
        })
        // The fragment's onRefreshStarted and onLoadMore become the list's refresh callbacks.
        binding.xrvOrder.setOnXRefreshListener(this)
    }


}

package com.bellerio.account.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.modules.account.R
import e.k.a.order.ConsumerOrderAdapter
import account.presenter.OrderListPresenter
import account.contract.ConsumerOrderContract
import app.modules.common.util.handler.MainHandler
import app.modules.common.widget.recycler.empty.EmptyClickListener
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
    private val adapter by lazy {ConsumerOrderAdapter(ArrayList())}
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(OrderListPresenter::class.java) }
    override fun initView() {
        super.initView()
        mBinding.xrvOrder.recyclerView.run {
            layoutManager =
                GridLayoutManager(
                    this@ConsumerOrderFragment.context,
                    1
                )
            adapter = this@ConsumerOrderFragment.adapter
        }

        mBinding.xrvOrder.setSwipeRefreshPosition(0, 0, false, false)
    }

    override fun showError(e: Throwable?, msg: String?) {
        PageHandler.setListEmptyState(
            mBinding.xrvOrder,
            false,
            msg,
            adapter.data.size,
            R.drawable.img_data_order_empty,
            "无订单"
        )
    }

    override fun showConsumerOrders(model: PageModel<ConsumerOrderModel>?) {
        mBinding.xrvOrder.refreshComplete()
        // Hidden first and shown again only when the list ends up empty.
        mBinding.xrvOrder.setVisibilityEmptyView(View.GONE)
        pageList.apply {
            // A null model throws here.
            totalCount = model!!.count
            // A refresh replaces the list, so old rows are cleared before this page is added; a
            // load-more page is appended.
            if (hasRefresh) {
                adapter.data.clear()
            }
            val dataList = model.list
            if (dataList.isNotEmpty()) {
                adapter.addData(dataList)
            } else {
                // The empty view shows only when no rows remain at all; an empty later page leaves
                // the rows already shown.
                if (adapter.data.size==0){
                    mBinding.xrvOrder.setVisibilityEmptyView(View.VISIBLE)
                    mBinding.xrvOrder.showEmpty(R.drawable.img_data_order_empty,"无订单")
                }
            }
            // currentCount is set after the merge, so it counts every row shown, not just this
            // page.
            currentCount = adapter.data.size
        }
    }

    override fun onRefreshStarted() {
        pageList.onRefresh()
        presenter.loadConsumerOrders(pageList)
    }

    override fun onRefreshFinished() {
        // Fetches the next page only when pageList.onLoad() allows it; otherwise the loading
        // indicator is just stopped.
        if (pageList.onLoad()) {
            presenter.loadConsumerOrders(pageList)
        } else {
            mBinding.xrvOrder.refreshComplete()
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        onRefreshStarted()
    }

    override fun initListener() {
        super.initListener()
        RxBus.instance.subscribeEvent<RxEvent> {
            when (it.action) {
                "com.bellerio.nsevidence.APP_PAY_SUCCESS" -> {
                    // Timer runs its task on its own background thread, so the reload after a
                    // pay-success event is posted to the main looper, 5000 ms after the event.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            MainHandler(Looper.getMainLooper()).post {
                                onRefreshStarted()
                            }
                        }
                    }, 5000)
                }
            }
        }.let { addDispose(it) }
        //空布局监听
        mBinding.xrvOrder.setOnEmptyViewClickListener(object :EmptyClickListener{
            override fun emptyViewClick() {
                onRefreshStarted()
            }
        })
        mBinding.xrvOrder.setOnXRefreshListener(this)
    }


}

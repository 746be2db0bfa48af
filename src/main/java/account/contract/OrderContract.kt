/*
 * Pairs an order list view with a presenter bound to it; the presenter loads one page of orders
 * per PageList and passes the page, or an error, to the view.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.account.model.OrderModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

/**
 * 订单 Contract
 */
interface OrderContract {

    interface OrderView : BaseView {
        fun showError(e: Throwable?, msg: String?)
        /**
         * 显示数据
         */
        fun showOrders(data: PageModel<OrderModel>?)
    }

    abstract class OrderPresenter : BasePresenter<OrderView>() {

        /**
         * 加载数据
         */
        abstract fun loadOrders(pageList: PageList)

    }
}

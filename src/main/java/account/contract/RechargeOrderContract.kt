/*
 * Extends the paged order pattern to recharge orders: besides loading pages, the presenter can
 * start payment or cancel an order, and the view is told when a cancel succeeds.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

/**
 * 充值订单 Contract
 */
interface RechargeOrderContract {

    interface RechargeOrderView : BaseView {

        fun showError(e: Throwable?, msg: String?)

        /**
         * 显示数据
         */
        fun showRechargeOrders(data: PageModel<RechargeOrderModel>?)

        /**
         * 取消成功回调
         */
        fun onCancelSuccess()
    }

    abstract class RechargeOrderPresenter : BasePresenter<RechargeOrderView>() {

        /**
         * 加载数据
         */
        abstract fun loadRechargeOrders(pageList: PageList)

        /**
         * 去支付
         */
        abstract fun rechargePay(orderNo: String, payType: String = "2")

        /**
         * 取消订单
         */
        abstract fun cancelOrder(orderNo: String = "0")
    }
}

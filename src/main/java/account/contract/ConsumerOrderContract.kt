/*
 * Pairs a view with a presenter bound to it: the presenter loads a page of consumer orders and
 * reports back through the view.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

/**
 * 消费订单 Contract
 */
interface ConsumerOrderContract {

    interface ConsumerOrderView : BaseView {

        /**
         * Either argument may be null, so a view must cope with a missing cause or a missing
         * message.
         */
        fun showError(e: Throwable?, msg: String?)

        /**
         * 显示数据
         */
        fun showConsumerOrders(data: PageModel<ConsumerOrderModel>?)
    }

    abstract class ConsumerOrderPresenter : BasePresenter<ConsumerOrderView>() {

        /**
         * 加载数据
         */
        abstract fun loadConsumerOrders(pageList: PageList)
    }
}

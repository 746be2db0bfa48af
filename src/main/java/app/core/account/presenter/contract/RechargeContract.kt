/*
 * Points top-up with no view callbacks of its own: results reach the screen only through
 * BaseView's loading, toast and navigation methods.
 */
package app.core.account.presenter.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 积分充值 Contract
 */
interface RechargeContract {

    interface RechargeView : BaseView

    abstract class RechargePresenter : BasePresenter<RechargeView>() {
        /** type "1" Alipay, else WeChat Pay. */
        abstract fun recharge(points: String, type: String)
    }
}

/*
 * Backs the recharge-order list page with three actions: cancel an order, load one page of orders,
 * and pay for an order. Cancel and load build an HttpParams map and pass it through the shared
 * RxTransformers. Cancel shows loading and reports errors through PageHandler. Load shows no
 * loading and passes errors to view.showError, so the list page can show its own error state.
 * Payment is handed to PayFactory together with the current activity.
 */
package account.presenter

import app.rx.RxTransformers
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import com.bellerio.pay.subscribe.PaySubscribe
import com.bellerio.pay.utils.factory.PayFactory
import common.http.callback.ApiResponseCallback
import account.contract.RechargeOrderContract
import lib.app.pay.utils.factory.listener.OnPayFactoryListener

class RechargeOrderPresenter : RechargeOrderContract.RechargeOrderPresenter() {

    /**
     * 取消订单
     */
    override fun cancelOrder(orderNo: String) {
        addDisposable(PaySubscribe.cancelOrder(HttpParams().append("orderNo", orderNo).map)
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        PageHandler.doResponse(msg)
                    }

                    override fun onSuccess(model: Any?) {
                        super.onSuccess(model)
                        view?.onCancelSuccess()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                }))
    }

    /**
     * 充值订单获取
     */
    override fun loadRechargeOrders(pageList: PageList) {
        // The page number is turned into a string by concatenation, so page 3 is sent as "3"; the
        // caller sets which page pageList holds before calling.
        addDisposable(AccountSubscribe.getRechargeOrders(HttpParams().append("page", "" + pageList.page).map)
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<PageModel<RechargeOrderModel>>() {

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        view?.showError(e, msg)
                    }

                    override fun onSuccess(model: PageModel<RechargeOrderModel>?) {
                        super.onSuccess(model)
                        view?.showRechargeOrders(model)
                    }
                }))
    }

    /**
     * 充值订单支付
     */
    override fun rechargePay(orderNo: String, payType: String) {
        // Loading is shown before the payment flow starts; the listener hides it on both pay start
        // and pay end, so it stays visible only until the payment screen is reached.
        view?.showLoading()
        // activity!! means the presenter must be attached to an activity when payment is
        // requested.
        addDisposable(PayFactory.instance.requestPay(activity!!, orderNo, payType, object : OnPayFactoryListener {

            override fun onPayStart() {
                view?.hideLoading()
            }

            override fun onPayEnd() {
                view?.hideLoading()
            }
        }))
    }
}

/*
 * Loads one page of consumer orders for the page number held in PageList and passes either the
 * page model or the error to the view. No loading indicator is shown or hidden here.
 */
package account.presenter

import account.contract.ConsumerOrderContract
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageList
import common.http.callback.ApiResponseCallback
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import app.rx.RxTransformers

class OrderListPresenter : ConsumerOrderContract.ConsumerOrderPresenter() {

    override fun loadConsumerOrders(pageList: PageList) {

        // The page number is sent as a string, for example page 3 becomes "3", and the "type"
        // value is always "0".
        addDisposable(AccountSubscribe.getConsumerOrders(HttpParams().append("page", pageList.page.toString())
            .append("type", "0").map)
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<PageModel<ConsumerOrderModel>>() {
                override fun onSuccess(t: PageModel<ConsumerOrderModel>?) {
                    super.onSuccess(t)
                    view?.showConsumerOrders(t)
                }

                override fun onFailure(throwable: Throwable?, message: String?) {
                    super.onFailure(throwable, message)
                    // Unlike the other presenters, which hand failures to PageHandler, this one
                    // gives both the throwable and the message to the view to handle.
                    view?.showError(throwable, message)
                }
            }))
    }
}

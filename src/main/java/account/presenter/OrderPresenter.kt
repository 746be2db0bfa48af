/*
 * Loads one page of orders. The page number from PageList and a fixed type of "0" are sent to
 * AccountSubscribe.getOrderList, and the resulting PageModel or error goes straight to the view.
 */
package account.presenter

import account.contract.OrderContract
import app.rx.RxTransformers
import com.bellerio.account.model.OrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import common.http.callback.ApiResponseCallback

class OrderPresenter : OrderContract.OrderPresenter() {
    /**
     * No loading indicator is shown; the caller's PageList picks the page, so getPage() returning
     * 2 sends "2".
     */
    override fun loadOrders(pageList: PageList) {
        addDisposable(
            AccountSubscribe.getOrderList(
                HttpParams()
                    .append("page", java.lang.String.valueOf(pageList.getPage()))
                    .append("type", "0")
                    .getMap()
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<PageModel<OrderModel>>() {
                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        // Passes both the throwable and the message unchanged to the view's
                        // showError.
                        view?.showError(throwable, message)
                    }

                    override fun onSuccess(model: PageModel<OrderModel>?) {
                        super.onSuccess(model)
                        view?.showOrders(model)
                    }
                })
        )
    }
}

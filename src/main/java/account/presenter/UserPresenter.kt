/*
 * Fetches account data for the user screens. loadUserInfo stores the returned profile through
 * AccountHelper, posts an update event on RxBus for other subscribers, and refreshes this view
 * when the request completes. checkUnfinishedOrder chooses where the user goes next, based on
 * whether the server reports an order awaiting acceptance.
 */
package account.presenter

import app.evidence.account.presenter.contract.UserContract
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import com.bellerio.account.model.UserOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper

/**
 * 用户数据管理器
 *
 */
class UserPresenter : UserContract.UserPresenter() {

    /**
     * 加载用户信息
     */
    override fun loadUserInfo() {
        addDisposable(
            AccountSubscribe.accountService.userInfo()
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<UserInfoModel>() {
                    override fun onFailure(e: Throwable?, message: String?) {
                        super.onFailure(e, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: UserInfoModel?) {
                        super.onSuccess(model)
                        // The profile is saved before the event is posted, so a listener that
                        // reads it back through AccountHelper when the event arrives sees the new
                        // data.
                        AccountHelper.saveUserInfo(model)
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE", false))
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // The view refresh comes from onComplete, not from onSuccess.
                        view?.refreshUserInfo()
                    }
                })
        )
    }

    /**
     * 检测有无待接单的订单
     */
    override fun checkUnfinishedOrder() {
        addDisposable(
            AccountSubscribe.accountService.userOrder()
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<UserOrderModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, message: String?) {
                        super.onFailure(e, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: UserOrderModel?) {
                        super.onSuccess(model)
                        // Only a waitOrder equal to 1 counts as a pending order. A null model, a
                        // null waitOrder, or values such as 0 or 2 all open the recharge page,
                        // while 1 shows a toast and opens the order list.
                        if (null == model?.waitOrder || 1 != model.waitOrder) {
                            view?.navigate("/account/RechargeActivity")
                        } else {
                            view?.showToast("您有未完成订单")
                            view?.navigate("/account/OrderActivity")
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}

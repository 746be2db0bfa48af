/*
 * Creates a recharge order for a number of points and starts the matching payment. Type "1" goes
 * through Alipay: the server returns a signed order string, which is passed to AliPayUtil, and the
 * outcome is posted on RxBus as a success, cancel or failure event. Any other type goes through
 * WeChat: the server's payment fields are copied into a PayReq and handed to WechatFactory, and
 * its result is not handled here. Both paths show loading when the request starts, hide it on
 * completion, and send server errors to PageHandler.
 */
package account.presenter

import android.text.TextUtils
import app.rx.RxTransformers
import com.bellerio.account.model.RechargeAddModel
import com.bellerio.account.model.RechargeWxAddModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.pay.utils.alipay.AliPayUtil
import com.bellerio.pay.utils.wechat.WechatFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import common.http.callback.ApiResponseCallback
import app.core.account.presenter.contract.RechargeContract
import lib.app.pay.utils.alipay.listener.AliPayResultListener

class RechargePresenter : RechargeContract.RechargePresenter() {

    override fun recharge(points: String, type: String) {
        // Only the exact value "1" picks Alipay; any other value, including an empty one, takes
        // the WeChat path, which does not send type at all.
        if ("1" == type) {
            addDisposable(AccountSubscribe.aliPayRecharge(HttpParams()
                    .append("points", points)
                    .append("type", type).map)
                    .compose(RxTransformers.provideTransformer())
                    .subscribeWith(object : ApiResponseCallback<RechargeAddModel>() {
                        override fun onStart() {
                            super.onStart()
                            view?.showLoading()
                        }

                        override fun onFailure(e: Throwable?, msg: String?) {
                            super.onFailure(e, msg)
                            PageHandler.doResponse(msg)
                        }

                        override fun onSuccess(model: RechargeAddModel?) {
                            super.onSuccess(model)
                            // A null model or a blank sign is treated as a failure by calling this
                            // callback's own onFailure with nulls, so PageHandler receives a null
                            // message and no payment starts.
                            if (model == null || TextUtils.isEmpty(model.sign)) {
                                onFailure(null, null)
                                return
                            }
                            // activity!! requires an attached activity; the Alipay result listener
                            // below only posts events and does not touch the view.
                            AliPayUtil.getInstance().pay(activity!!, model.sign!!, object : AliPayResultListener {

                                override fun onSuccess() {
                                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_SUCCESS"))
                                }

                                // A user cancel shows a prompt and posts the cancel event with the
                                // order number, so listeners know which order was dropped;
                                // onCancel posts the same event without a prompt.
                                override fun onUserCancel() {
                                    PageHandler.doResponse("支付取消")
                                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_CANCEL", model.orderNo!!))
                                }

                                override fun onCancel() {
                                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_CANCEL", model.orderNo!!))
                                }

                                // A failure shows a prompt and posts a failure event that carries
                                // no order number, unlike the cancel events.
                                override fun onFailure() {
                                    PageHandler.doResponse("支付失败")
                                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_FAILURE"))
                                }
                            })
                        }

                        override fun onComplete() {
                            super.onComplete()
                            view?.hideLoading()
                        }
                    })
            )
        } else {
            addDisposable(AccountSubscribe.wechatRecharge(HttpParams().append("points", points).map)
                    .compose(RxTransformers.provideTransformer())
                    .subscribeWith(object : ApiResponseCallback<RechargeWxAddModel>() {
                        override fun onStart() {
                            super.onStart()
                            view?.showLoading()
                        }

                        override fun onFailure(e: Throwable?, msg: String?) {
                            super.onFailure(e, msg)
                            PageHandler.doResponse(msg)
                        }

                        override fun onSuccess(model: RechargeWxAddModel?) {
                            super.onSuccess(model)
                            // Only a null model is rejected; the individual fields are copied into
                            // the request as they are, even if empty.
                            if (model == null) {
                                onFailure(null, null)
                                return
                            }
                            val req = PayReq()
                            req.appId = "YOUR_WECHAT_APP_ID"
                            req.partnerId = model.partnerid //商家ID。
                            req.prepayId = model.prepayid    //预支付交易会话ID
                            req.packageValue = "Sign=WXPay"    //扩展字段,固定值：Sign=WXPay
                            req.nonceStr = model.noncestr    //随机字符串
                            req.timeStamp = model.timestamp //时间戳
                            req.sign = model.sign   //签名
                            // context!! requires the presenter to still hold a context; the WeChat
                            // payment result is not handled in this presenter.
                            WechatFactory.getInstance().pay(context!!, req)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            view?.hideLoading()
                        }
                    })
            )
        }
    }
}

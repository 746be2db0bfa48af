/*
 * Starts a payment for one order by asking the server for payment data and handing it to the
 * Alipay or WeChat SDK. requestPay picks the endpoint and callback class from payType, and each
 * callback receives the server's PayModel. A failed or unusable response calls onPayEnd on the
 * caller's listener; a usable one calls onPayStart and then launches the matching SDK. Alipay
 * outcomes arrive later through AliPayResultListener and are broadcast as RxBus events. The
 * activity is held only through a WeakReference, so the pending request does not keep it alive.
 */
package com.bellerio.pay.utils.factory

import android.app.Activity
import android.text.TextUtils
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.pay.model.PayModel
import com.bellerio.pay.subscribe.PaySubscribe
import com.bellerio.pay.utils.alipay.AliPayUtil
import com.bellerio.pay.utils.wechat.WechatFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import lib.app.pay.utils.alipay.listener.AliPayResultListener
import lib.app.pay.utils.factory.listener.OnPayFactoryListener
import java.lang.ref.WeakReference

class PayFactory {

    /**
     * Returns the subscriber from subscribeWith, which is the same callback object that will
     * receive the response.
     */
    fun requestPay(
        activity: Activity,
        orderNo: String,
        payType: String = "2",
        onPayFactoryListener: OnPayFactoryListener
    ): ApiResponseCallback<PayModel> {
        val weakActivity = WeakReference(activity)
        // "2" selects Alipay, any other type WeChat Pay
        return if ("2" == payType) {
            // Both branches send only the orderNo parameter; the branches differ only in endpoint
            // and callback type.
            PaySubscribe.getPayCreate(HttpParams().append("orderNo", orderNo).getMap())
                    .compose(RxTransformers.provideTransformer())
                    .subscribeWith(AliPayCallback(onPayFactoryListener, weakActivity, orderNo))
        } else {
            PaySubscribe.getWxPayCreate(HttpParams().append("orderNo", orderNo).getMap())
                    .compose(RxTransformers.provideTransformer())
                    .subscribeWith(WechatPayCallback(onPayFactoryListener, weakActivity))
        }
    }

    private class AliPayCallback(private val listener: OnPayFactoryListener,
                                 private val weakActivity: WeakReference<Activity>,
                                 private val orderNo: String)
        : ApiResponseCallback<PayModel>() {

        /**
         * When the create request fails, the server message is shown and the flow ends; onPayStart
         * is never called on this path.
         */
        override fun onFailure(e: Throwable?, msg: String?) {
            super.onFailure(e, msg)
            PageHandler.doResponse(msg)
            listener.onPayEnd()
        }

        override fun onSuccess(model: PayModel?) {
            super.onSuccess(model)
            // Alipay needs only the signed order string, so a null model or an empty sign ends the
            // flow without starting payment.
            if (null != model && !TextUtils.isEmpty(model.sign)) {
                listener.onPayStart()
                AliPayUtil.getInstance().pay(weakActivity.get()!!, model.sign!!, object : AliPayResultListener {
                    override fun onUserCancel() {
                        PageHandler.doResponse("支付取消")
                        // Both cancel paths post the cancel event with orderNo, but only this one
                        // shows a message; the failure and success events carry no order number.
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_CANCEL", orderNo))
                    }

                    override fun onCancel() {
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_CANCEL", orderNo))
                    }

                    override fun onFailure() {
                        PageHandler.doResponse("支付失败")
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_FAILURE"))
                    }

                    override fun onSuccess() {
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_PAY_SUCCESS"))
                    }
                })
            } else {
                listener.onPayEnd()
            }
        }
    }

    private class WechatPayCallback(private val listener: OnPayFactoryListener,
                                    private val weakActivity: WeakReference<Activity>)
        : ApiResponseCallback<PayModel>() {

        override fun onFailure(e: Throwable?, msg: String?) {
            super.onFailure(e, msg)
            PageHandler.doResponse(msg)
            listener.onPayEnd()
        }

        override fun onSuccess(model: PayModel?) {
            super.onSuccess(model)
            // Only a null model is rejected here, so a model with null fields still reaches the
            // SDK request.
            if (null != model) {
                listener.onPayStart()
                val request = PayReq()
                request.appId = "YOUR_WECHAT_APP_ID"
                request.partnerId = model.partnerid
                request.prepayId = model.prepayid
                // This is the fixed package value that the WeChat Pay SDK expects for app
                // payments.
                request.packageValue = "Sign=WXPay"
                request.nonceStr = model.noncestr
                request.timeStamp = model.timestamp
                request.sign = model.sign
                WechatFactory.getInstance().pay(weakActivity.get()!!, request)
            } else {
                listener.onPayEnd()
            }
        }
    }

    companion object {

        /**
         * A single shared instance, created on first access and exposed to Java as a static
         * getter.
         */
        @JvmStatic
        val instance by lazy {
            PayFactory()
        }
    }
}

/*
 * Declares three form-encoded POST calls, one to cancel an order and two to create Alipay or
 * WeChat payments. A singleton exposes them and forwards the caller's map as the form fields. Each
 * call returns an Observable, so with Retrofit's RxJava adapter the request runs only when
 * something subscribes.
 */
package com.bellerio.pay.subscribe

import com.bellerio.common.http.factory.RetrofitFactory
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.pay.model.PayModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Description：支付接口
 */
interface PayService {
    @FormUrlEncoded
    @POST("pay/cancel")
    fun cancelOrder(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("pay/alipay")
    fun getPayCreate(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<PayModel>>

    @FormUrlEncoded
    @POST("pay/wechat")
    fun getWxPayCreate(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<PayModel>>
}

object PaySubscribe {
    /**
     * Built through RetrofitFactory on first use; that one instance then serves every later call.
     */
    private val payService: PayService by lazy { RetrofitFactory.instance.createService(PayService::class.java) }

    fun cancelOrder(map: MutableMap<String, String>) = payService.cancelOrder(map)
    fun getPayCreate(map: MutableMap<String, String>) = payService.getPayCreate(map)
    fun getWxPayCreate(map: MutableMap<String, String>) = payService.getWxPayCreate(map)
}

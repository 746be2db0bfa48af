/*
 * Holds one AccountService, built by RetrofitFactory on first use, and forwards each call to it
 * unchanged. The parameter map a presenter passes becomes the request's fields or query. Each
 * wrapper returns the service's Observable as it is, so the request runs only once that Observable
 * is subscribed.
 */
package com.bellerio.account.subscribe

import com.bellerio.common.http.factory.RetrofitFactory

/**
 * The account requests: the service itself, and the calls the presenters make on this object.
 */
object AccountSubscribe {
    /**
     * Kotlin's lazy is synchronized by default, so every caller shares the one instance created on
     * first access.
     */
    val accountService: AccountService by lazy { RetrofitFactory.instance.createService(AccountService::class.java) }

    /**
     * Each wrapper adds nothing to its call; a change of endpoint or parameters belongs in
     * AccountService.
     */
    fun sendSmsCode(map: MutableMap<String, String>) = accountService.sendSmsCode(map)
    fun getSmsCode(map: MutableMap<String, String>) = accountService.getSmsCode(map)
    fun getReSmsCode(map: MutableMap<String, String>) = accountService.getReSmsCode(map)
    fun loginByPassword(map: MutableMap<String, String>) = accountService.loginByPassword(map)
    fun loginBySms(map: MutableMap<String, String>) = accountService.loginBySms(map)
    fun register(map: MutableMap<String, String>) = accountService.register(map)
    fun resetPassword(map: MutableMap<String, String>) = accountService.resetPassword(map)
    fun getRechargeOrders(map: MutableMap<String, String>) = accountService.getRechargeOrders(map)
    fun getConsumerOrders(map: MutableMap<String, String>) = accountService.getConsumerOrders(map)
    fun aliPayRecharge(map: MutableMap<String, String>) = accountService.aliPayRecharge(map)
    fun wechatRecharge(map: MutableMap<String, String>) = accountService.wechatRecharge(map)
    fun uploadImage(part: okhttp3.MultipartBody.Part) = accountService.uploadImage(part)
    fun realNameAuth(map: MutableMap<String, String>) = accountService.realNameAuth(map)
    fun applyMerchant(map: MutableMap<String, String>) = accountService.applyMerchant(map)
    /**
     * This object forwards getAttorney but not makeAttorney, userInfo or userOrder, which stay
     * reachable through the public accountService.
     */
    fun getAttorney() = accountService.getAttorney()
    fun initIdentification(map: MutableMap<String, String>) = accountService.initIdentification(map)
    fun getIdentificationUrl(map: MutableMap<String, String>) = accountService.getIdentificationUrl(map)
    fun submitIdentification(map: MutableMap<String, String>) = accountService.submitIdentification(map)
}

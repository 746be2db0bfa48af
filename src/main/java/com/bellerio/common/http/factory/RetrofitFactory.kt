/*
 * Wraps each OkHttp client in its own Retrofit instance and hands out service proxies from either
 * one. Both instances use AppConfig.baseUrl, Gson conversion and RxJava3 call adapters. Services
 * from createTimeoutService inherit the 20-second overall call limit, while services from
 * createService do not.
 */
package com.bellerio.common.http.factory

import app.config.AppConfig
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class RetrofitFactory private constructor() {
    /**
     * Reading OkHttpFactory.instance here builds that singleton first if it does not exist yet.
     */
    private val retrofit = Retrofit.Builder()
        .client(OkHttpFactory.instance.okHttpClient)
        .baseUrl(AppConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    private val timeoutRetrofit = Retrofit.Builder()
        .client(OkHttpFactory.instance.timeoutOkHttpClient)
        .baseUrl(AppConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Retrofit.create needs an interface type and returns a new proxy on each call.
     */
    fun <T> createService(service: Class<T>): T = retrofit.create(service)
    fun <T> createTimeoutService(service: Class<T>): T = timeoutRetrofit.create(service)

    companion object {
        @JvmStatic
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

}

package com.bellerio.common.http.factory

import l.x.a.g_2
import retrofit2.Retrofit

class RetrofitFactory private constructor() {
    private val retrofit = Retrofit.Builder()
        .client(OkHttpFactory.instance.okHttpClient)
        .baseUrl("https://api.service.example/app/v1/")
        .addConverterFactory(l.y.a.a.f())
        .addCallAdapterFactory(g_2.d())
        .build()

    private val retrofit2 = Retrofit.Builder()
        .client(OkHttpFactory.instance.okHttpClient2)
        .baseUrl("https://api.service.example/app/v1/")
        .addConverterFactory(l.y.a.a.f())
        .addCallAdapterFactory(g_2.d())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)
    fun <T> createServiceFromRetrofit2(service: Class<T>): T = retrofit2.create(service)

    companion object {
        @JvmStatic
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

}

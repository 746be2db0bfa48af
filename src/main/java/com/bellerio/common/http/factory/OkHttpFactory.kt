/*
 * Builds two OkHttp clients once, inside a lazily created singleton. Both clients get the same
 * connect, read and write timeouts, retry policy, interceptors, and socket factory, trust manager
 * and hostname verifier from SSLSocketClient. The second client differs only in a 20-second limit
 * on the whole call, which cuts off exchanges that the two-hour read and write timeouts would
 * otherwise let run on.
 */
package com.bellerio.common.http.factory

import app.net.HeaderInterceptor
import app.net.ResponseInterceptor
import app.net.SSLSocketClient
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpFactory private constructor() {

    /**
     * Has no overall call limit, so a call only fails on time if connecting takes over 6 seconds
     * or a single read or write stalls for two hours.
     */
    val okHttpClient: OkHttpClient

    val timeoutOkHttpClient: OkHttpClient

    companion object {
        /**
         * By default, lazy initialises on first access and only once across threads, so both
         * clients are built once and shared.
         */
        @JvmStatic
        val instance: OkHttpFactory by lazy { OkHttpFactory() }
    }

    init {
        // Application interceptors run in the order added, so HeaderInterceptor sees each request
        // before ResponseInterceptor.
        val builder = OkHttpClient.Builder()
            .connectTimeout(6, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.HOURS)
            .readTimeout(2, TimeUnit.HOURS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseInterceptor())
        // OkHttp takes the socket factory and trust manager as a pair.
        val sslSocketFactory = SSLSocketClient.getSSLSocketFactory()
        val x509TrustManager = SSLSocketClient.getX509TrustManager()
        val sslBuilder = builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
        okHttpClient = sslBuilder.hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build()

        // Same setup, additionally bounded by an overall call timeout
        val builder2 = OkHttpClient.Builder()
            .callTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(6, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.HOURS)
            .readTimeout(2, TimeUnit.HOURS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseInterceptor())
        val sslSocketFactory2 = SSLSocketClient.getSSLSocketFactory()
        val x509TrustManager2 = SSLSocketClient.getX509TrustManager()
        val sslBuilder2 = builder2.sslSocketFactory(sslSocketFactory2, x509TrustManager2)
        timeoutOkHttpClient = sslBuilder2.hostnameVerifier(SSLSocketClient.getHostnameVerifier()).build()
    }

}

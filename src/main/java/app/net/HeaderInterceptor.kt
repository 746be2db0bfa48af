/*
 * Adds a set of common headers to each outgoing request: buildHeaders gathers an optional bearer
 * token, a fresh request id and device and app details into a map and turns it into Headers, and
 * intercept then copies each one onto the request unless the request already has that header name.
 */
package app.net

import android.os.Build
import android.text.TextUtils
import android.util.ArrayMap
import app.config.AppConfig
import com.bellerio.common.utils.helper.AccountHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * 为请求添加公共请求头
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = buildHeaders()
        // The common headers are added to those already on the request; one the caller set keeps
        // its value.
        val request = chain.request().newBuilder()
        headers.forEach { (name, value) -> if (chain.request().header(name) == null) request.header(name, value) }
        return chain.proceed(request.build())
    }

    private fun buildHeaders(): Headers {
        val stringMap: ArrayMap<String, String> = ArrayMap()
        val userToken = AccountHelper.getToken();
        // The Authorization header is left out entirely when the token is null or empty.
        if (!TextUtils.isEmpty(userToken)) {
            stringMap.put("Authorization", "Bearer $userToken")
        }
        // A new UUID is made on each pass through intercept, so every proceeded request gets a
        // different request-id.
        val randomUUID = UUID.randomUUID();
        stringMap.put("request-id", "$randomUUID")
        stringMap.put("system-name", "Android")
        stringMap.put("system-version", Build.VERSION.RELEASE)
        stringMap.put("api-version", "v2")
        stringMap.put("app-version", AppConfig.versionName.toString())
        stringMap.put("phone-model", Build.MODEL)
        val headers = Headers.Builder()
        val stringIterator = stringMap.keys.iterator();
        while (stringIterator.hasNext()) {
            val next = stringIterator.next();
            val v = stringMap[next];
            headers.add(next, v!!)
        }
        return headers.build();
    }
}

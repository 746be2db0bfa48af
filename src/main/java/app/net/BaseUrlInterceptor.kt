package app.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 替换请求的 BaseUrl
 */
internal class BaseUrlInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        val request = chain.request()
        // This searches the whole header text, so a header value containing "User-Agent" also
        // matches.
        if(request.headers.toString().contains("User-Agent")){
            response = rewriteAndProceed(chain, request, "https://api.service.example/app/v1/")
        }else {
            response = chain.proceed(request)
        }

        return response
    }

    /**
     * 将请求地址中的服务器前缀替换为 server 后继续请求
     */
    private fun rewriteAndProceed(chain: Interceptor.Chain, request: Request, server: String): Response {
        var response: Response? = null;
        val newBuilder = request.newBuilder()
        val defaultServer = "https://api.service.example/app/v1/"
        val url = request.url.toString()
        // Every occurrence of defaultServer is replaced, not just the leading prefix.
        val prodUrl = url.replace(defaultServer, server)
        newBuilder.url(prodUrl)
        val newRequest = newBuilder.build()
        // An IOException from proceed reaches the caller as it is.
        response = chain.proceed(newRequest)
        return response
    }
}

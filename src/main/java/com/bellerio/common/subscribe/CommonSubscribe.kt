/*
 * Declares the common Retrofit endpoints behind one lazily created service: checkVersion queries
 * common/version with the given map, and download streams a file from a full URL.
 */
package com.bellerio.common.subscribe

import com.bellerio.common.http.factory.RetrofitFactory
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.VersionModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Description：公共接口
 */
interface CommonService {
    @GET("common/version")
    fun version(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<VersionModel>>

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}

object CommonSubscribe {
    val commonService: CommonService by lazy { RetrofitFactory.instance.createService(CommonService::class.java) }

    fun checkVersion(map: MutableMap<String, String>) = commonService.version(map)
    fun download(url: String) = commonService.download(url)
}

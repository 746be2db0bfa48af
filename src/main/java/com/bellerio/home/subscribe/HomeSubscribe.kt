/*
 * Retrofit declarations for three home endpoints and a singleton that exposes them. HomeService
 * maps each call to a path and method. HomeSubscribe builds the service from RetrofitFactory on
 * first use and forwards each call, returning the Observable so the caller subscribes and picks
 * threads.
 */
package com.bellerio.home.subscribe

import com.bellerio.common.http.factory.RetrofitFactory
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.home.model.SystemTimeModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Description：首页接口
 */
interface HomeService {
    /**
     * A plain GET; the server time comes back inside ApiResponse.
     */
    @GET("common/systemTime")
    fun systemTime(): Observable<ApiResponse<SystemTimeModel>>

    /**
     * Form-encoded POST: each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("evidences/recordTime")
    fun uploadRecordTime(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    /**
     * Same form-field encoding as uploadRecordTime, on the feedback path.
     */
    @FormUrlEncoded
    @POST("feedback/submit")
    fun submitFeedback(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>
}

object HomeSubscribe {
    /**
     * Built on the first access of any HomeSubscribe member.
     */
    private val homeService: HomeService by lazy { RetrofitFactory.instance.createService(HomeService::class.java) }

    /** The server's time; a new request each read. */
    val systemTime: Observable<ApiResponse<SystemTimeModel>>
        get() = homeService.systemTime()

    /**
     * Passes the map through unchanged as the form fields.
     */
    fun uploadRecordTime(map: MutableMap<String, String>) = homeService.uploadRecordTime(map)
    fun submitFeedback(map: MutableMap<String, String>) = homeService.submitFeedback(map)
}

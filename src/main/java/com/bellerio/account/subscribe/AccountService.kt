/*
 * Declares the account module's HTTP endpoints for Retrofit. Each returns an RxJava Observable of
 * the server's ApiResponse wrapper. Form posts send their parameter maps as url-encoded fields and
 * list requests send theirs as query parameters, so callers choose every key; the image upload is
 * the only multipart call. Paths are relative and resolve against the base URL of the Retrofit
 * instance.
 */
package com.bellerio.account.subscribe

import com.bellerio.account.model.AliIdentificationModel
import com.bellerio.account.model.AttorneyModel
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.account.model.RechargeAddModel
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.account.model.RechargeWxAddModel
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.model.UserOrderModel
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.model.PageModel
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.model.UserModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Description：账户相关接口
 */
interface AccountService {

    /**
     * The three SMS endpoints differ only by path: login, registration and reset. Each answers
     * with a SmsTokenModel, and the login screen passes its token on to loginBySms.
     */
    @FormUrlEncoded
    @POST("sms/login")
    fun sendSmsCode(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<SmsTokenModel>>

    @FormUrlEncoded
    @POST("sms/register")
    fun getSmsCode(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<SmsTokenModel>>

    @FormUrlEncoded
    @POST("sms/reset")
    fun getReSmsCode(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<SmsTokenModel>>

    /**
     * Both login routes answer with a UserModel.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun loginByPassword(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<UserModel>>

    @FormUrlEncoded
    @POST("user/loginBySms")
    fun loginBySms(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<UserModel>>

    /**
     * register and resetPassword carry no typed data, so callers read only the wrapper's result.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("user/resetPassword")
    fun resetPassword(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    @GET("user/info")
    fun userInfo(): Observable<ApiResponse<UserInfoModel>>

    @GET("user/order")
    fun userOrder(): Observable<ApiResponse<UserOrderModel>>

    /**
     * Both order lists pass the query map through unchanged and answer with a PageModel of rows.
     */
    @GET("orders/recharge")
    fun getRechargeOrders(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<PageModel<RechargeOrderModel>>>

    @GET("orders/consumer")
    fun getConsumerOrders(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<PageModel<ConsumerOrderModel>>>

    /**
     * Each recharge endpoint answers with the orderNo along with its provider's payment data.
     */
    @FormUrlEncoded
    @POST("recharge/alipay")
    fun aliPayRecharge(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<RechargeAddModel>>

    @FormUrlEncoded
    @POST("recharge/wechat")
    fun wechatRecharge(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<RechargeWxAddModel>>

    /**
     * The caller builds the whole part. The answer's ImageInfoModel url is the address the auth
     * screens keep and submit.
     */
    @Multipart
    @POST("upload/image")
    fun uploadImage(@Part part: MultipartBody.Part): Observable<ApiResponse<ImageInfoModel>>

    @FormUrlEncoded
    @POST("auth/person")
    fun realNameAuth(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("auth/company")
    fun applyMerchant(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>

    /**
     * makeAttorney and getAttorney both answer with just a url; getAttorney requests
     * auth/legalPerson, not auth/attorney.
     */
    @GET("auth/attorney")
    fun makeAttorney(): Observable<ApiResponse<AttorneyModel>>

    @GET("auth/legalPerson")
    fun getAttorney(): Observable<ApiResponse<AttorneyModel>>

    /**
     * init and url both answer with AliIdentificationModel, while submit returns no typed data.
     */
    @FormUrlEncoded
    @POST("auth/face/init")
    fun initIdentification(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<AliIdentificationModel>>

    @FormUrlEncoded
    @POST("auth/face/url")
    fun getIdentificationUrl(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<AliIdentificationModel>>

    @FormUrlEncoded
    @POST("auth/face/submit")
    fun submitIdentification(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>
}

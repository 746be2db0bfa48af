package app.evidence.api

import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.EvidenceListModel
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.model.AvailableModel
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.evidence.model.EvidenceFrozenModel
import com.bellerio.evidence.model.EvidenceHashModel
import com.bellerio.evidence.model.EvidencePartUploadModel
import com.bellerio.evidence.model.EvidencePdfModel
import com.bellerio.evidence.model.EvidenceUploadModel
import com.bellerio.evidence.model.SubmitTokenModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

import okhttp3.MultipartBody

/**
 * Description：取证记录相关接口
 */
interface EvidenceApi {

    /**
     * 提交取证保存
     */
    @Multipart
    @Streaming
    @POST("evidences/saveNew")
    fun saveNew(@Part partList: List<MultipartBody.Part>): Observable<ApiResponse<SubmitTokenModel>>

    /**
     * 每部分的文件及拍摄日志
     */
    @Multipart
    @Streaming
    @POST("evidences/partUpload")
    fun uploadPart(@Part partList: List<MultipartBody.Part>): Observable<ApiResponse<EvidencePartUploadModel>>

    /**
     * 补传文件
     */
    @Multipart
    @Streaming
    @POST("evidences/upload")
    fun uploadEvidence(@Part partList: List<MultipartBody.Part>): Observable<ApiResponse<EvidenceUploadModel>>

    /**
     * 冻结证据包
     *
     * @param params 参数
     * @return 返回内容
     */
    @FormUrlEncoded
    @POST("evidences/frozen")
    fun freezeEvidence(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<EvidenceFrozenModel>>

    /**
     * 存证哈希保存
     */
    @FormUrlEncoded
    @POST("evidences/hashSave")
    fun saveHash(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<EvidenceHashModel>>

    /**
     * 获取证据详情
     */
    @GET("evidences/detail")
    fun getDetail(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<EvidenceDetailModel>>

    /**
     * 获取PDF证据文件路径
     */
    @GET("evidences/getPdf")
    fun getPdf(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<EvidencePdfModel>>


    /**
     * 获取用户余额
     */
    @GET("evidences/getBalance")
    fun getBalance(): Observable<ApiResponse<AvailableModel>>

    /**
     * 获取案件列表
     */
    @GET("evidences/listing")
    fun getListing(@QueryMap params: MutableMap<String, String>): Observable<ApiResponse<PageModel<EvidenceModel>>>

    /**
     * 获取待补传案件列表
     */
    @GET("evidences/lackFileList")
    fun getLackList(): Observable<ApiResponse<EvidenceListModel>>

    /**
     * 提交待补传案件
     */
    @FormUrlEncoded
    @POST("evidences/noticeLack")
    fun noticeLack(@FieldMap params: MutableMap<String, String>): Observable<ApiResponse<Any>>
}

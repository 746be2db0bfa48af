/*
 * Sends the merchant application as one form request and uploads single images, each tagged with a
 * caller-chosen index. submitMerchantInfo maps its arguments and image URLs onto fixed server
 * keys. On success it records the auth status, broadcasts a user-info update on RxBus, sets an
 * activity result and notifies the view. uploadImage compresses a file, sends it as a multipart
 * part and echoes the index back with the server's image info, so the view can match each result
 * to its slot. Both requests show loading on start and hide it in onComplete.
 */
package account.presenter

import account.contract.MerchantInfoContract
import app.rx.RxTransformers
import base.image.ImageCompressor
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import common.http.callback.ApiResponseCallback
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MerchantInfoPresenter : MerchantInfoContract.Presenter() {

    override fun submitMerchantInfo(
        name: String, code: String, address: String, legalName: String, contactName: String,
        contactIdcard: String, license: String, authorName: String, authorSex: String,
        authorBrith: String, authorPhone: String, authorIdcard: String, file: String,
        accountName: String, accountBank: String, accountNo: String, imgUrlList: ArrayList<String>, legalUrl: String) {

        // Keys are sent exactly as written and must match the server fields. imgUrlList[0] becomes
        // "authorFront" and imgUrlList[1] becomes "authorBack". With fewer than two entries the
        // lookup throws IndexOutOfBoundsException before any request is made, and entries past the
        // second are ignored. legalUrl is sent as "legalPerson".
        var params = HttpParams().append("name", name)
            .append("code", code)
            .append("address", address)
            .append("legalName", legalName)
            .append("contactName", contactName)
            .append("contactIdcard", contactIdcard)
            .append("license", license)
            .append("authorName", authorName)
            // "女" (female) is sent as "1", anything else as "0"
            .append("authorSex",  if(authorSex.contains("女")) "1" else "0")
            .append("authorBrith", authorBrith)
            .append("authorPhone", authorPhone)
            .append("authorIdcard", authorIdcard)
            .append("file", file)
            .append("authorFront", imgUrlList[0])
            .append("authorBack", imgUrlList[1])
            .append("accountName", accountName)
            .append("accountBank", accountBank)
            .append("accountNo", accountNo)
            .append("legalPerson", legalUrl)

        addDisposable(AccountSubscribe.applyMerchant(params.getMap())
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<Any>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)

                    // On success the steps run in this order: save the status "2" locally, post
                    // the update event, set the activity result, then toast and call the view.
                    AccountHelper.saveAuthStatus("2")

                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE"))
                    // The result code 10000 is set only if the presenter still has an activity;
                    // otherwise the call is skipped.
                    activity?.setResult(10000)

                    view?.showToast("申请成功")
                    view?.onSubmitSuccess()
                }

                override fun onFailure(throwable: Throwable?, message: String?) {
                    super.onFailure(throwable, message)
                    // Failures are handed to PageHandler only; the view is not told, and the form
                    // stays as it was.
                    PageHandler.doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

            }))
    }

    /**
     * The index is not sent to the server; it is only passed back in onUploadSuccess.
     */
    override fun uploadImage(index: Int, path: String) {

        // The compressed copy is uploaded, and a null compression result throws before the upload
        // starts.
        val file = ImageCompressor.compressFile(context, File(path))!!
        val multipart = MultipartBody.Builder()
        multipart.setType(MultipartBody.FORM)
        multipart.addFormDataPart("file", file.name, file.asRequestBody())

        // The multipart body has a single "file" part, so part(0) is that part, sent on its own.
        addDisposable(AccountSubscribe.uploadImage(multipart.build().part(0)!!)
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<ImageInfoModel>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onSuccess(t: ImageInfoModel?) {
                    super.onSuccess(t)
                    view?.onUploadSuccess(index, t)
                }

                override fun onFailure(throwable: Throwable?, message: String?) {
                    super.onFailure(throwable, message)
                    PageHandler.doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

            }))
    }
}

/*
 * Lets the user verify their identity: it uploads ID photos one at a time, then checks and sends
 * the identity form. uploadImage compresses the chosen file, sends it as a one-part multipart
 * form, and returns the server's ImageInfoModel to the view with the slot index the caller gave.
 * submit checks each field in a fixed order, shows the first missing item as a toast and stops
 * there, and only then sends the real-name request. Each request is registered through
 * addDisposable; loading is shown in onStart and hidden in onComplete.
 */
package account.presenter

import android.text.TextUtils
import app.rx.RxTransformers
import base.image.ImageCompressor
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import common.http.callback.ApiResponseCallback
import account.contract.IdentityAuthContract
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class IdentityAuthPresenter : IdentityAuthContract.IdentityAuthPresenter() {

    /**
     * index is not sent to the server; it is handed back with the result so the view can put the
     * uploaded image in the slot it came from.
     */
    override fun uploadImage(index: Int, path: String) {
        // Compression runs on the calling thread before the request is built, and the compressed
        // file, not the original path, is what gets uploaded.
        val file = ImageCompressor.compressFile(context, File(path))
        val requestBuilder = MultipartBody.Builder()
        requestBuilder.setType(MultipartBody.FORM)
        // The form is built only so that part(0) can be taken from it: a single part named "file"
        // that carries the compressed file's name and contents.
        requestBuilder.addFormDataPart("file", file!!.name, file.asRequestBody())
        addDisposable(AccountSubscribe.uploadImage(requestBuilder.build().part(0))
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<ImageInfoModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    // Upload errors go to the shared PageHandler instead of the view, so the view
                    // gets no per-slot failure callback.
                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        PageHandler.doResponse(msg)
                    }

                    override fun onSuccess(model: ImageInfoModel?) {
                        super.onSuccess(model)
                        view?.onImageUploaded(index, model)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                }))
    }

    override fun submit(userName: String?, sex: String?, idCard: String?, address: String?, imgUrlList: ArrayList<String>, select: Boolean) {
        // The checks run in order: name, sex, ID number, address, then the photos and consent; the
        // first empty one shows its own prompt and returns before any request is made.
        if (TextUtils.isEmpty(userName)) {
            view?.showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(sex)) {
            view?.showToast("请选择性别")
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            view?.showToast("请输入身份证号码")
            return
        }
        if (TextUtils.isEmpty(address)) {
            view?.showToast("请输入身份证地址")
            return
        }
        // index 0: front side, 1: back side, any later one: hand-held photo
        var frontUrl = ""
        var backUrl = ""
        var handUrl = ""
        // For example, ["a","b","c"] gives front "a", back "b" and hand "c"; with only two entries
        // handUrl stays empty and the check below stops the submit; every index past 1 overwrites
        // handUrl, so it holds the last entry.
        imgUrlList.forEachIndexed { index, s ->
            when (index) {
                0 -> frontUrl = s
                1 -> backUrl = s
                else -> handUrl = s
            }
        }
        // Once the three photo checks pass, the list has at least three entries, so the indexes 0
        // to 2 read below exist.
        if (TextUtils.isEmpty(frontUrl)) {
            view?.showToast("请上传身份证人面相照片")
            return
        }
        if (TextUtils.isEmpty(backUrl)) {
            view?.showToast("请上传身份证国徽面照片")
            return
        }
        if (TextUtils.isEmpty(handUrl)) {
            view?.showToast("请上传身手持身份证照片")
            return
        }
        // select is the consent flag; when it is false nothing is sent.
        if (!select) {
            view?.showToast("请同意将以上信息用于平台的实名认证")
            return
        }
        addDisposable(AccountSubscribe.realNameAuth(HttpParams()
                .append("userName", userName)
                // "1" when the selected sex contains "女", else "0"
                .append("sex", if (sex!!.contains("女")) "1" else "0")
                .append("idCard", idCard)
                .append("address", address)
                .append("authorFront", imgUrlList[0])
                .append("authorBack", imgUrlList[1])
                .append("authorHand", imgUrlList[2])
                .map)
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        PageHandler.doResponse(msg)
                    }

                    // On success the code stores auth status "2", posts a user-info update event
                    // for other listeners, sets result code 10000 for the calling screen and then
                    // closes the activity.
                    override fun onSuccess(model: Any?) {
                        super.onSuccess(model)
                        AccountHelper.saveAuthStatus("2")
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE"))
                        activity?.setResult(10000)
                        view?.showToast("申请成功")
                        activity?.finish()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                }))
    }
}

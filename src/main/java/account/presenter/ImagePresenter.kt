/*
 * Compresses a local image, uploads it to the account service and hands the server's image info to
 * the view through showImage. The file is wrapped as a single multipart form part named file. The
 * loading indicator is shown when the request starts and hidden when it completes.
 */
package account.presenter

import account.contract.ImageContract
import base.image.ImageCompressor
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.model.ImageInfoModel
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 图片上传数据管理器
 *
 */
class ImagePresenter : ImageContract.ImagePresenter() {
    override fun uploadImage(path: String) {
        val file = ImageCompressor.compressFile(context, File(path))
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("file", file!!.name, file.asRequestBody())
        addDisposable(
            AccountSubscribe.accountService.uploadImage(builder.build().part(0))
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<ImageInfoModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, message: String?) {
                        super.onFailure(e, message)
                        // Failures go only to PageHandler.doResponse with the server message. This
                        // override does not hide the loading indicator itself.
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: ImageInfoModel?) {
                        super.onSuccess(model)
                        view?.showImage(model)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}

/*
 * Obtains a power-of-attorney document and handles image uploads for the attorney screen.
 * loadAttorney first requests permissions through PermissionRequest. Only when they are granted
 * does it ask the account service to generate the document. The returned URL goes to
 * downloadAttorney, which saves the file locally and passes its path to the view. The loading
 * indicator shown when the request starts stays up until the request fails or the download
 * finishes, so the two methods act as one chain. uploadImage is separate: it compresses a local
 * image and posts it as a multipart form part.
 */
package account.presenter

import account.contract.AttorneyContract
import base.image.ImageCompressor
import app.config.AppConfig
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import app.core.common.util.file.callback.DownloadCallback
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import com.bellerio.account.model.AttorneyModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.file.factory.FileDownloader
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 委托书数据管理器
 *
 */
class AttorneyPresenter : AttorneyContract.AttorneyPresenter() {
    /**
     * 以http形式加载委托书
     */
    override fun loadAttorney() {
        // When permissions are denied nothing happens: no request is sent and no message is shown.
        PermissionRequest.newInstance(activity)
            .withCallback(
                object : PermissionCallback {
                    override fun onResult(granted: Boolean) {
                        if (granted) {
                            addDisposable(
                                AccountSubscribe.accountService.makeAttorney()
                                    .compose(RxTransformers.provideTransformer())
                                    .subscribeWith(object : ApiResponseCallback<AttorneyModel>() {
                                        override fun onStart() {
                                            super.onStart()
                                            view?.showLoading()
                                        }

                                        override fun onFailure(e: Throwable?, message: String?) {
                                            super.onFailure(e, message)
                                            PageHandler.doResponse(message)
                                            view?.hideLoading()
                                        }

                                        override fun onSuccess(model: AttorneyModel?) {
                                            super.onSuccess(model)
                                            // This callback has no onComplete override to hide the
                                            // loading indicator, so it stays visible through the
                                            // download, whose own onComplete hides it.
                                            downloadAttorney(model?.url!!)
                                        }
                                    })
                            )
                        }
                    }
                }
            )
            .requestAll()
    }

    /**
     * 下载委托书
     */
    override fun downloadAttorney(url: String) {
        // Files go under AppConfig.rootDir in a 阅证/委托书 subfolder. The file name is the text after
        // the last slash, so a URL ending in /docs/a123.pdf is saved as a123.pdf.
        FileDownloader.instance
            .download(
                url, AppConfig.rootDir + "/阅证/委托书",
                // 以url最后一段作为文件名
                url.split("/").toTypedArray()[url.split("/").toTypedArray().size - 1],
                object : DownloadCallback {
                    override fun onStart() {}
                    override fun onSuccess(path: String?) {
                        view?.showAttorney(path)
                    }

                    override fun onError(throwable: Throwable?) {
                        // Download errors show a fixed toast, and the throwable itself is not
                        // passed to the view.
                        view?.showToast("下载失败")
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onProgress(progress: Int) {}
                }
            )
    }

    override fun uploadImage(path: String) {
        // The compressed copy is uploaded, not the original file at path.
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
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: ImageInfoModel?) {
                        super.onSuccess(model)
                        view?.showUploadedImage(model)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}

/*
 * Fetches a legal-representative document link, saves that document to local storage and hands it
 * to the view, and separately compresses and uploads a chosen image. The main path is
 * requestAttorney, then the permission prompt, then getAttorney, whose success calls downloadFile,
 * whose result reaches the view through onDownloaded. The loading indicator is shown when the
 * attorney request starts. It is hidden on request failure or, on success, only when the
 * download's onComplete fires, so the indicator spans both steps. Each network subscription is
 * passed to addDisposable.
 */
package account.presenter

import account.contract.AttorneyContract
import app.config.AppConfig
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import app.rx.RxTransformers
import app.core.common.util.file.callback.DownloadCallback
import base.image.ImageCompressor
import com.bellerio.account.model.AttorneyModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import common.http.callback.ApiResponseCallback
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.file.factory.FileDownloader
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class LegalLicensePresenter : AttorneyContract.Presenter() {

    /**
     * Downloads go into a fixed folder under AppConfig.rootDir. The file name is whatever
     * follows the last "/" in the URL, including any query string. A URL with no "/" becomes the
     * name as a whole.
     */
    override fun downloadFile(url: String) {
        val downloadPath = AppConfig.rootDir + "/阅证/身份证明"
        val split = url.split("/")
        // String.split always returns at least one element, so taking the last index cannot go out
        // of bounds even when the URL has no "/".
        val name = split[split.size - 1]

        FileDownloader.instance.download(url, downloadPath, name, object : DownloadCallback {
                override fun onError(throwable: Throwable?) {
                    view?.showToast("下载失败")
                }

                override fun onSuccess(message: String?) {
                    view?.showToast("法人身份证明书下载完成")

                    // The downloader's success message is forwarded unchanged, after the
                    // completion toast is shown.
                    view?.onDownloaded(message)
                }

                override fun onStart() {

                }

                override fun onProgress(progress: Int) {

                }

                override fun onComplete() {
                    // This is the only place that hides the indicator opened in requestAttorney's
                    // onStart after a successful fetch, because that callback's onSuccess moves on
                    // to the download without hiding it.
                    view?.hideLoading()
                }

            })
    }

    override fun requestAttorney() {
        PermissionRequest.newInstance(activity)
            .withCallback(object : PermissionCallback {
                override fun onResult(granted: Boolean) {
                    // When permission is denied nothing happens: no request, no loading indicator
                    // and no message.
                    if (granted) {

                        addDisposable(AccountSubscribe.getAttorney()
                            .compose(RxTransformers.provideTransformer())
                            .subscribeWith(object : ApiResponseCallback<AttorneyModel>() {
                                override fun onStart() {
                                    super.onStart()
                                    view?.showLoading()
                                }

                                override fun onFailure(throwable: Throwable?, message: String?) {
                                    super.onFailure(throwable, message)
                                    PageHandler.doResponse(message)
                                    // No download follows a failed request, so the indicator is
                                    // closed here instead of in the downloader callback.
                                    view?.hideLoading()
                                }

                                override fun onSuccess(t: AttorneyModel?) {
                                    super.onSuccess(t)
                                    // The fetch chains straight into the download; a null model or
                                    // URL throws at this point instead of starting a download.
                                    downloadFile(t?.url!!)
                                }

                            }))
                    }
                }

            })
            .requestAll()
    }

    override fun uploadImage(path: String) {
        // The compressed copy is uploaded, not the original file; a null result from the
        // compressor throws before any request is built.
        val file = ImageCompressor.compressFile(context, File(path))!!
        val multipart = MultipartBody.Builder()
        multipart.setType(MultipartBody.FORM)
        multipart.addFormDataPart("file", file.name, file.asRequestBody())

        // The body holds exactly one part, the "file" field added above, so part(0) extracts it
        // and it is sent on its own as a single Part.
        addDisposable(AccountSubscribe.uploadImage(multipart.build().part(0)!!)
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<ImageInfoModel>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onFailure(throwable: Throwable?, message: String?) {
                    super.onFailure(throwable, message)
                    // Errors go only to PageHandler; the view gets no failure callback, and the
                    // indicator is left to onComplete.
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: ImageInfoModel?) {
                    super.onSuccess(t)
                    view?.onUploadSuccess(t)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            }))
    }
}

/*
 * Submits user feedback together with app and device details, and reports progress to the view.
 * submitFeedback builds the form map, applies the shared Rx transformer and registers the
 * subscriber with addDisposable. The anonymous callback then shows loading when it starts, passes
 * a success or an error message on, and hides loading on completion.
 */
package app.home.presenter

import android.os.Build
import app.config.AppConfig
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import app.core.common.util.file.ApkIntents
import app.modules.home.contract.FeedbackContract
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.home.subscribe.HomeSubscribe

/**
 * ClassName：FeedbackPresenter
 * Description：意见反馈的实现类
 */
class FeedbackPresenter : FeedbackContract.FeedbackBase() {

    /**
     * The type and content arguments are sent unchanged. processor is sent as the text "null" when
     * ApkIntents.processor() returns "0", and core falls back to "null" when the os.version system
     * property is absent.
     */
    override fun submitFeedback(type: String, content: String) {
        addDisposable(
            HomeSubscribe.submitFeedback(
                HttpParams()
                    .append("content", content)
                    .append("type", type)
                    .append("version", AppConfig.versionName)
                    .append("mobileName", Build.BRAND)
                    .append("mobileModel", Build.MODEL)
                    .append("mobileVersion", Build.VERSION.INCREMENTAL)
                    .append("versionSystem", Build.VERSION.RELEASE)
                    .append("processor", if (ApkIntents.processor() == "0") "null" else ApkIntents.processor())
                    .append("core", System.getProperty("os.version") ?: "null")
                    .getMap()
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>() {

                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        // The failure message goes to the shared PageHandler rather than to the
                        // view.
                        PageHandler.doResponse(msg)
                    }

                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        view?.onSubmitSuccess()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

}

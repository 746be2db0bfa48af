/*
 * Loads one evidence record's detail, or its certificate link, by its baoquan number and reports
 * back to the view. Each method builds a single-entry parameter map, runs the request through
 * RxTransformers.provideTransformer and registers the subscription with addDisposable. Both
 * callbacks follow the same pattern: loading is shown in onStart and hidden in onComplete, and a
 * failure message goes to PageHandler.doResponse rather than to the view. Every view call uses
 * view?, so it is skipped when no view is attached.
 */
package evidence.presenter

import android.text.TextUtils
import app.rx.RxTransformers
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.evidence.model.EvidencePdfModel
import com.bellerio.evidence.subscribe.EvidenceSubscribe
import common.http.callback.ApiResponseCallback
import evidence.mvp.EvidenceDetailContract

class DetailPresenter : EvidenceDetailContract.DetailPresenter() {

    override fun getEvidenceDetail(baoquan: String?) {
        addDisposable(
            EvidenceSubscribe
                .detail(HttpParams().append("baoquan", baoquan).getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<EvidenceDetailModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: EvidenceDetailModel?) {
                        super.onSuccess(model)
                        // The model may be null and is passed to showEvidenceDetail unchecked.
                        view?.showEvidenceDetail(model)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    override fun getEvidencePdf(baoquan: String?) {
        addDisposable(
            EvidenceSubscribe
                .pdf(HttpParams().append("baoquan", baoquan).getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<EvidencePdfModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: EvidencePdfModel?) {
                        super.onSuccess(model)
                        // TextUtils.isEmpty is true both for a null model (model?.url is then
                        // null) and for an empty url, so either case only shows a toast and opens
                        // nothing.
                        if (TextUtils.isEmpty(model?.url)) {
                            view?.showToast("本证据暂不支持查看证书")
                        } else {
                            view?.showToast("正在加载证书,请稍后...")
                            // With a url present, the certificate opens in the /home/WebActivity
                            // route titled 证书, which receives the url in the webUrl parameter.
                            view?.navigate(
                                "/home/WebActivity",
                                PageParams().append("pageTitle", "证书")
                                    .append("webUrl", model?.url)
                            )
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}

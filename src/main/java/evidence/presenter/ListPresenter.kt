/*
 * Serves the evidence list screen: getEvidencePage fetches one record's detail and opens the
 * detail screen with it, while loadEvidencePage fetches one page of records for a type. Both send
 * their parameters through EvidenceSubscribe, apply RxTransformers.provideTransformer and register
 * the subscription with addDisposable. Only the detail request shows and hides a loading indicator
 * and routes failures to PageHandler.doResponse; paging results and errors go to the view's own
 * callbacks.
 */
package evidence.presenter

import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.evidence.subscribe.EvidenceSubscribe
import app.rx.RxTransformers
import common.http.callback.ApiResponseCallback
import evidence.mvp.EvidencePageContract

class ListPresenter : EvidencePageContract.EvidencePagePresenter() {

    override fun getEvidencePage(baoquan: String?) {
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

                    // The fetched detail, null or not, is handed under the bundleBean key to the
                    // /evidence/EvidenceDetailActivity route.
                    override fun onSuccess(model: EvidenceDetailModel?) {
                        super.onSuccess(model)
                        view?.navigate(
                            "/evidence/EvidenceDetailActivity",
                            PageParams().append("bundleBean", model)
                        )
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    /**
     * The page number is sent as text: with pageList.page 2 and type "1", the map holds page="2"
     * and type="1". This callback does not call showLoading or hideLoading, so paging shows no
     * loading indicator.
     */
    override fun loadEvidencePage(pageList: PageList, type: String) {
        addDisposable(
            EvidenceSubscribe
                .page(
                    HttpParams().append("page", pageList.page.toString())
                        .append("type", type).getMap()
                )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<PageModel<EvidenceModel>>() {
                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        // Failures go to onEvidencePageError with both the throwable and the
                        // message, not to PageHandler.
                        view?.onEvidencePageError(throwable, message)
                    }

                    // The page may be null; it reaches showEvidencePage as it is.
                    override fun onSuccess(model: PageModel<EvidenceModel>?) {
                        super.onSuccess(model)
                        view?.showEvidencePage(model)
                    }
                })
        )
    }
}

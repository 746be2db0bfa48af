/*
 * Serves the evidence search screen with the same two-step flow as the list presenter:
 * getSearchPage loads one record's detail by baoquan and opens the detail screen, and
 * loadSearchPage fetches one page of results for a keyword. Requests go through EvidenceSubscribe
 * and RxTransformers.provideTransformer and are registered with addDisposable. The detail request
 * wraps itself in showLoading and hideLoading and sends failures to PageHandler.doResponse, while
 * search results and errors go straight to showSearchPage and onSearchError.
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
import evidence.mvp.EvidenceSearchContract

class SearchPresenter : EvidenceSearchContract.SearchPresenter() {

    override fun getSearchPage(baoquan: String?) {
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

                    // A null detail is still passed under bundleBean to
                    // /evidence/EvidenceDetailActivity.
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
     * Search always uses type "0" and adds the keyword: for pageList.page 3 and keyword "abc", the
     * map holds page="3", type="0" and keyword="abc". The keyword is sent as given, so an empty
     * keyword still produces a request.
     */
    override fun loadSearchPage(pageList: PageList, keyword: String) {
        addDisposable(
            EvidenceSubscribe
                .page(
                    HttpParams().append("page", pageList.page.toString()).append("type", "0")
                        .append("keyword", keyword)
                        .getMap()
                )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<PageModel<EvidenceModel>>() {
                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        view?.onSearchError(throwable, message)
                    }

                    override fun onSuccess(model: PageModel<EvidenceModel>?) {
                        super.onSuccess(model)
                        view?.showSearchPage(model)
                    }
                })
        )
    }
}

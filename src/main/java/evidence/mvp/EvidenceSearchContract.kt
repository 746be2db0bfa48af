/*
 * Binds an abstract search presenter to SearchView through BasePresenter; results arrive as a
 * nullable PageModel of EvidenceModel, and failures arrive as an error plus a message.
 */
package evidence.mvp

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel

interface EvidenceSearchContract {
	abstract class SearchPresenter : BasePresenter<SearchView>() {
		abstract fun getSearchPage(baoquan: String?)
		/**
		 * Takes the caller's PageList together with the keyword.
		 */
		abstract fun loadSearchPage(pageList: PageList, keyword: String)
	}

	interface SearchView : BaseView {
		fun onSearchError(e: Throwable?, msg: String?)
		fun showSearchPage(data: PageModel<EvidenceModel>?)
	}
}

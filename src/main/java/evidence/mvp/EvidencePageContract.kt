/*
 * Binds an abstract paging presenter to EvidencePageView through BasePresenter; each page arrives
 * as a nullable PageModel of EvidenceModel, and failures arrive as an error plus a message.
 */
package evidence.mvp

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel

interface EvidencePageContract {
	abstract class EvidencePagePresenter : BasePresenter<EvidencePageView>() {
		abstract fun getEvidencePage(baoquan: String?)
		/**
		 * Takes the caller's PageList together with a type string.
		 */
		abstract  fun loadEvidencePage(pageList: PageList, type: String)
	}

	interface EvidencePageView : BaseView {
		fun onEvidencePageError(e: Throwable?, msg: String?)
		fun showEvidencePage(data: PageModel<EvidenceModel>?)
	}
}

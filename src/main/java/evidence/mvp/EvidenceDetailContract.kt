/*
 * Binds an abstract presenter to DetailView through BasePresenter, so the view can render one
 * EvidenceDetailModel, which may be null.
 */
package evidence.mvp

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.evidence.model.EvidenceDetailModel

interface EvidenceDetailContract {
	interface DetailView : BaseView {
		fun showEvidenceDetail(data: EvidenceDetailModel?)
	}

	abstract class DetailPresenter : BasePresenter<DetailView>() {
		abstract fun getEvidenceDetail(baoquan: String?)
		abstract fun getEvidencePdf(baoquan: String?)
	}
}

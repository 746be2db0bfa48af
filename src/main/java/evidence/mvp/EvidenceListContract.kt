/*
 * Binds an abstract list presenter to ListView through BasePresenter; the view receives the list,
 * a PDF model, or an error with its message.
 */
package evidence.mvp

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.EvidenceListModel
import com.bellerio.evidence.model.EvidencePdfModel

interface EvidenceListContract {
	abstract class ListPresenter : BasePresenter<ListView>() {
		abstract fun getEvidenceList(baoquan_no: String = "")
		abstract fun getEvidencePdf(baoquan: String?)
		abstract fun saveEvidence(baoquan: String)
	}

	interface ListView : BaseView {
		fun onEvidenceListError(e: Throwable?, msg: String?)
		fun showEvidencePdf(data: EvidencePdfModel?)
		/**
		 * Has the same empty default for baoquan_no as getEvidenceList, so both sides can be
		 * called without it.
		 */
		fun showEvidenceList(data: EvidenceListModel?, baoquan_no: String = "")
	}
}

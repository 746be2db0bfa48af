/*
 * Face-recognition identity check split over several calls: the view gets a certify id through
 * onCertifyIdReceived, and startVerification and submitVerifyResult both take it back as
 * certify_id.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 刷脸实名认证 Contract
 */
interface IdentifyContract {

    interface View : BaseView {
        fun onCertifyIdReceived(certifyId: String)

        fun onRecognitionSuccess()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun applyIdentification(username: String?, idCard: String?, bizCode: String?)

        abstract fun startVerification(bizCode: String, certify_id: String)

        abstract fun submitVerifyResult(certify_id: String)
    }
}

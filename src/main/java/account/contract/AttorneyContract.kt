/*
 * Two document flows of the same shape, each a view–presenter pair: the presenter fetches the
 * document, downloads it to a local file and uploads one photographed image, and the view gets the
 * saved path and the uploaded image's info. In LegalLicensePresenter, onDownloaded receives the
 * download callback's success message.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.ImageInfoModel

/**
 * 授权委托书 (AttorneyView / AttorneyPresenter) and 法人身份证明书 (View / Presenter) Contract
 */
interface AttorneyContract {

    interface AttorneyView : BaseView {
        fun showAttorney(path: String?)

        fun showUploadedImage(model: ImageInfoModel?)
    }

    abstract class AttorneyPresenter : BasePresenter<AttorneyView>() {
        abstract fun loadAttorney()

        abstract fun downloadAttorney(url: String)

        abstract fun uploadImage(path: String)
    }

    interface View : BaseView {
        fun onDownloaded(path: String?)

        fun onUploadSuccess(model: ImageInfoModel?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestAttorney()

        abstract fun downloadFile(url: String)

        abstract fun uploadImage(path: String)
    }
}

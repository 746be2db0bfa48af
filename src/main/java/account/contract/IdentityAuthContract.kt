/*
 * Personal real-name check: the three photos are uploaded one at a time, and each upload's slot
 * index comes back in onImageUploaded. submit then sends the identity fields with the image URL
 * list.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.ImageInfoModel

/**
 * 个人实名认证 Contract
 */
interface IdentityAuthContract {

    interface IdentityAuthView : BaseView {
        /** index: 0 front, 1 back, 2 hand-held photo. */
        fun onImageUploaded(index: Int, model: ImageInfoModel?)
    }

    abstract class IdentityAuthPresenter : BasePresenter<IdentityAuthView>() {
        abstract fun uploadImage(index: Int, path: String)

        abstract fun submit(userName: String?, sex: String?, idCard: String?, address: String?, imgUrlList: ArrayList<String>, select: Boolean)
    }
}

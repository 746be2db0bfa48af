/*
 * Company real-name check: the two ID card photos are uploaded one at a time, and each upload's
 * slot index comes back in onUploadSuccess. submitMerchantInfo then sends every company, contact,
 * author and bank field, plus the image URLs and legalUrl, in one call, and onSubmitSuccess
 * reports the result.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.ImageInfoModel

/**
 * 企业实名认证 Contract
 */
interface MerchantInfoContract {

    interface View : BaseView {
        /** index: 0 front, 1 back of the ID card. */
        fun onUploadSuccess(index: Int, model: ImageInfoModel?)

        fun onSubmitSuccess()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun submitMerchantInfo(
            name: String, code: String, address: String, legalName: String, contactName: String,
            contactIdcard: String, license: String, authorName: String, authorSex: String,
            authorBrith: String, authorPhone: String, authorIdcard: String, file: String,
            accountName: String, accountBank: String, accountNo: String, imgUrlList: ArrayList<String>, legalUrl: String)

        abstract fun uploadImage(index: Int, path: String)
    }
}

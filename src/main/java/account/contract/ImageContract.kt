/*
 * Pairs an image view with a presenter bound to it; the presenter takes a file path to upload and
 * reports the resulting image info, which may be null, to the view.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.ImageInfoModel

/**
 * 文件上传 Contract
 */
interface ImageContract {

    interface View : BaseView {
        fun showImage(data: ImageInfoModel?)
    }

    abstract class ImagePresenter : BasePresenter<View>() {
        /**
         * 文件上传
         */
        abstract fun uploadImage(path: String)
    }
}

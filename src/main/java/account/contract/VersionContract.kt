/*
 * Pairs a version view with a presenter bound to it; checkVersion takes no input, and its result,
 * possibly null, goes to showVersion.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.model.VersionModel

/**
 * 版本更新 Contract
 */
interface VersionContract {

    interface VersionView : BaseView {
        fun showVersion(data: VersionModel?)
    }

    abstract class VersionPresenter : BasePresenter<VersionView>() {
        /**
         * 检查版本更新
         */
        abstract fun checkVersion()
    }
}

/*
 * refreshUserInfo carries no data, so the view reads user info itself. checkUnfinishedOrder has no
 * view callback of its own.
 */
package app.evidence.account.presenter.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 用户信息 Contract
 */
interface UserContract {

    interface View : BaseView {
        fun refreshUserInfo()
    }

    abstract class UserPresenter : BasePresenter<View>() {
        abstract fun loadUserInfo()

        abstract fun checkUnfinishedOrder()
    }
}

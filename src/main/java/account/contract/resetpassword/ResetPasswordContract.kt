/*
 * Same layout as the register contract: the presenter base sits outside the interface, and the
 * token from onTokenReceived is what resetPassword takes as smsToken.
 */
package account.contract.resetpassword

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 重置密码 Contract
 */
interface ResetPasswordContract {
    interface ResetPasswordView : BaseView {
        fun onTokenReceived(token: String?)
    }
}

abstract class BaseResetPasswordPresenter : BasePresenter<ResetPasswordContract.ResetPasswordView>() {
    abstract fun resetPassword(mobile: String?, smsCode: String?, smsToken: String?, password: String?, resetPassword: String?)

    abstract fun sendSmsCode(mobile: String?)
}

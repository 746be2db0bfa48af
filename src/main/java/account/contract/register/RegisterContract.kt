/*
 * The presenter base sits beside the contract rather than inside it. The token handed to
 * onSmsCodeSent is what register takes as smsCodeToken, and type is register's only non-null
 * argument.
 */
package account.contract.register

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 注册 Contract
 */
interface RegisterContract {
    interface RegisterView : BaseView {
        fun onSmsCodeSent(smsToken: String?)
    }
}

abstract class BaseRegisterPresenter : BasePresenter<RegisterContract.RegisterView>() {
    abstract fun register(mobile: String?, smsCode: String?, smsCodeToken: String?, password: String?, passwordRepeat: String?, type: String)

    abstract fun sendSmsCode(mobile: String?)
}

/*
 * Declares login by SMS code or by password, plus requesting an SMS code; the presenter drives
 * these calls and the view hears when a code is sent.
 */
package account.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/**
 * 登录 Contract
 */
interface LoginContract {

    interface LoginView : BaseView {
        fun onSmsCodeSent(token: String?)
    }

    /**
     * All parameters are nullable, so implementations must handle an absent mobile, code, token or
     * password.
     */
    abstract class LoginPresenter : BasePresenter<LoginView>() {
        /**
         * 登录（验证码）
         */
        abstract fun loginBySms(mobile: String?, smsCode: String?, smsToken: String?)

        /**
         * 登录（密码）
         */
        abstract fun loginByPassword(mobile: String?, password: String?)

        /**
         * 获取验证码
         */
        abstract fun sendSmsCode(mobile: String?)
    }
}

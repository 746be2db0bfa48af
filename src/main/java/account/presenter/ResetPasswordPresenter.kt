/*
 * Validates the reset-password form and requests the SMS code for it, using the same
 * validate-then-subscribe pattern with AccountSubscribe and ApiResponseCallback. resetPassword
 * also refuses an empty SMS token, so a code must first have been requested through sendSmsCode
 * and its token delivered by the view. A successful reset closes the screen. A successful code
 * request hands the new token to the view.
 */
package account.presenter

import android.text.TextUtils
import app.rx.RxTransformers
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import common.http.callback.ApiResponseCallback
import com.bellerio.common.http.repository.HttpParams
import account.contract.resetpassword.BaseResetPasswordPresenter

class ResetPasswordPresenter : BaseResetPasswordPresenter() {

    override fun resetPassword(mobile: String?, smsCode: String?, smsToken: String?, password: String?, resetPassword: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        // The elvis is applied before <, so a null length becomes 0; any value of at least 11
        // characters passes.
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("请输入11位手机号")
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            view?.showToast("请输入验证码")
            return
        }
        if (smsCode?.length ?: 0 < 6) {
            view?.showToast("请输入6位验证码")
            return
        }

        // An empty token stops the request even when the typed code is valid. The toast asks the
        // user to request a new code.
        if (TextUtils.isEmpty(smsToken)) {
            view?.showToast("验证码校验内容为空，请重新获取验证码")
            return
        }

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(resetPassword)) {
            view?.showToast("请输入密码")
            return
        } else if (password?.length ?: 0 !in 6..18 || resetPassword?.length ?: 0 !in 6..18) {
            view?.showToast("请输入6-18位数字及字母的组合密码")
            return
        } else if (password != resetPassword) {
            view?.showToast("两次密码输入不一致")
            return
        }
        // The repeated entry is sent under "resetPassword", and the token under "smsToken".
        addDisposable(AccountSubscribe.resetPassword(HttpParams()
                .append("mobile", mobile)
                .append("smsCode", smsCode)
                .append("smsToken", smsToken)
                .append("password", password)
                .append("resetPassword", resetPassword)
                .getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>(){
                    override fun onSuccess(result: Any?) {
                        super.onSuccess(result)
                        view?.showToast("重置成功")
                        // Closes the hosting activity instead of navigating, which returns the
                        // user to whatever screen opened it.
                        activity?.finish()
                    }

                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }
                })
        )
    }

    /**
     * 忘记密码获取短信验证码
     */
    override fun sendSmsCode(mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("请输入11位手机号")
            return
        }

        // Uses getReSmsCode rather than the registration endpoint. Otherwise the checks match
        // registration's code request.
        addDisposable(AccountSubscribe.getReSmsCode(HttpParams()
                .append("mobile", mobile)
                .getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<SmsTokenModel>(){
                    override fun onSuccess(model: SmsTokenModel?) {
                        super.onSuccess(model)
                        view?.showToast("验证码发送成功")
                        // The token, which may be null, goes to onTokenReceived; the view must
                        // pass it back as smsToken for resetPassword's token check to succeed.
                        view?.onTokenReceived(model?.token)
                    }

                    override fun onFailure(throwable: Throwable?, message: String?) {
                        super.onFailure(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }
                }))
    }

}

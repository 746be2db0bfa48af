/*
 * Validates the registration form and requests SMS codes for it, sending each accepted form to
 * AccountSubscribe and reporting results back to the view. Both public methods run their checks in
 * order and stop at the first failure with a single toast, so no request is made for invalid
 * input. Each request is built as an HttpParams map, passed through RxTransformers, subscribed
 * with an ApiResponseCallback and registered with addDisposable. The loading indicator is shown in
 * onStart and hidden in onComplete, and failure messages are passed to PageHandler.
 */
package account.presenter

import android.text.TextUtils
import app.rx.RxTransformers
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import common.http.callback.ApiResponseCallback
import com.bellerio.common.http.repository.HttpParams
import account.contract.register.BaseRegisterPresenter

/**
 *<p>desc: 注册界面</p>
 */

class RegisterPresenter : BaseRegisterPresenter() {

    override fun register(mobile: String?, smsCode: String?, smsCodeToken: String?, password: String?, passwordRepeat: String?, type: String) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        // The elvis binds tighter than <, so a null length counts as 0; only a minimum is
        // enforced, so a 10-character number fails here while a 12-character one passes.
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("请输入11位手机号")
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            view?.showToast("请输入验证码")
            return
        }
        // Same minimum-only rule as the mobile check: a 5-character code fails, and anything of 6
        // or more goes on.
        if (smsCode?.length ?: 0 < 6) {
            view?.showToast("请输入6位验证码")
            return
        }

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRepeat)) {
            view?.showToast("请输入密码")
            return
        } else if (password?.length ?: 0 !in 6..18 || passwordRepeat?.length ?: 0 !in 6..18) {
            view?.showToast("请输入6-18位数字及字母的组合密码")
            return
        } else if (password != passwordRepeat) {
            view?.showToast("两次密码输入不一致")
            return
        }
        // smsCodeToken is forwarded as given without a check, and the type argument is sent under
        // the key "status".
        addDisposable(AccountSubscribe.register(HttpParams()
                .append("mobile", mobile)
                .append("smsCode", smsCode)
                .append("smsCodeToken", smsCodeToken)
                .append("password", password)
                .append("passwordRepeat", passwordRepeat)
                .append("status", type)
                .getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>(){
                    override fun onSuccess(result: Any?) {
                        super.onSuccess(result)
                        view?.showToast("注册成功")
                        view?.let {
                            // Moves to the login route and finishes whatever navigate returns; if
                            // it returns null, nothing is finished.
                            it.navigate("/account/LoginActivity")?.finish()
                        }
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

    override fun sendSmsCode(mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("请输入11位手机号")
            return
        }

        addDisposable(AccountSubscribe.getSmsCode(HttpParams()
                .append("mobile", mobile)
                .getMap())
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<SmsTokenModel>(){
                    override fun onSuccess(model: SmsTokenModel?) {
                        super.onSuccess(model)
                        view?.showToast("验证码发送成功")
                        // Passes the server's token to the view, or null when the model or its
                        // token is null.
                        view?.onSmsCodeSent(model?.token)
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

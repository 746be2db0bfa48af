/*
 * Validates login and SMS input on the client, then sends it through AccountSubscribe and updates
 * the view from the ApiResponseCallback hooks. sendSmsCode must run before loginBySms: its success
 * hands the server's SMS token to the view through onSmsCodeSent, and loginBySms refuses to
 * proceed without that token. Both login paths end the same way. They save the returned UserModel
 * with AccountHelper, set result 10000 and navigate to /app/MainActivity. Each request shows
 * loading in onStart and hides it in onComplete, and its failures go to PageHandler.doResponse.
 */
package account.presenter

import android.text.TextUtils
import account.contract.LoginContract
import app.rx.RxTransformers
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.UserModel
import com.bellerio.common.utils.helper.AccountHelper
import common.http.callback.ApiResponseCallback

class LoginPresenter : LoginContract.LoginPresenter() {
    /**
     * Checks run in order and stop at the first failure: empty mobile, a mobile shorter than 11
     * characters, a code shorter than 6, then an empty smsToken. Only lower bounds are checked, so
     * a 12-character mobile or a 7-character code passes here.
     */
    override fun loginBySms(mobile: String?, smsCode: String?, smsToken: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return
        }
        if (smsCode!!.length < 6) {
            view?.showToast("请输入6位验证码")
            return
        }
        if (TextUtils.isEmpty(smsToken)) {
            view?.showToast("验证码校验内容为空，请重新获取验证码")
            return
        }
        addDisposable(
            AccountSubscribe.loginBySms(
                HttpParams().append("mobile", mobile).append("smsCode", smsCode).append("smsToken", smsToken).map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<UserModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    // Loading is not hidden here; that is left to onComplete.
                    override fun onFailure(throwable: Throwable?, error: String?) {
                        super.onFailure(throwable, error)
                        PageHandler.doResponse(error)
                    }

                    override fun onSuccess(model: UserModel?) {
                        super.onSuccess(model)
                        // Saves the user before leaving; the login screen is finished only when
                        // navigate returns a non-null value.
                        AccountHelper.saveUser(model)
                        activity?.setResult(10000)
                        view?.navigate("/app/MainActivity")?.finish()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    /**
     * Same mobile checks as loginBySms, followed by an emptiness check and a length check on the
     * password.
     */
    override fun loginByPassword(mobile: String?, password: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            view?.showToast("请输入密码")
            return
        }
        // Accepts lengths 6 to 18 inclusive: a 5-character password is rejected, 18 is accepted
        // and 19 is rejected.
        if (password!!.length < 6 || password.length > 18) {
            view?.showToast("请输入6-18位数字及字母的组合密码")
            return
        }
        addDisposable(
            AccountSubscribe.loginByPassword(
                HttpParams().append("mobile", mobile).append("password", password).map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<UserModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(throwable: Throwable?, error: String?) {
                        super.onFailure(throwable, error)
                        PageHandler.doResponse(error)
                    }

                    override fun onSuccess(model: UserModel?) {
                        super.onSuccess(model)
                        AccountHelper.saveUser(model)
                        activity?.setResult(10000)
                        view?.navigate("/app/MainActivity")?.finish()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    /**
     * Applies the same two mobile checks as the login methods before requesting a code.
     */
    override fun sendSmsCode(mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }
        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return
        }
        addDisposable(AccountSubscribe.sendSmsCode(HttpParams().append("mobile", mobile).map)
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<SmsTokenModel>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onFailure(throwable: Throwable?, error: String?) {
                    super.onFailure(throwable, error)
                    PageHandler.doResponse(error)
                }

                override fun onSuccess(model: SmsTokenModel?) {
                    super.onSuccess(model)
                    view?.showToast("验证码发送成功")
                    // Hands the SMS token to the view; loginBySms rejects an empty smsToken, so
                    // this value is the one that must reach it.
                    view?.onSmsCodeSent(model?.token)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            }))
    }
}

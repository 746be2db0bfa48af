/*
 * Signs the user in by password or by SMS code, using two forms held in the vf_login flipper.
 * initView must inflate both form bindings before initListener runs, because the click listeners
 * are set on their views. Every click goes to onClick, which dispatches by view id to the
 * LoginPresenter. The SMS path has an order: the answer to sendSmsCode arrives in onSmsCodeSent,
 * which stores the token that loginBySms later sends with the code and starts the resend
 * countdown.
 */
package com.bellerio.account.activity

import account.contract.LoginContract
import account.presenter.LoginPresenter
import account.ui.AuthFormHelper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityLoginBinding
import com.bellerio.account.databinding.ViewLoginCodeBinding
import com.bellerio.account.databinding.ViewLoginPasswordBinding
import com.bellerio.common.base.BaseActivity

@Route(path = "/account/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener, LoginContract.LoginView {

    /** vf_login child 0: mobile and password; child 1: mobile and SMS code. */
    lateinit var passwordBinding: ViewLoginPasswordBinding
    lateinit var codeBinding: ViewLoginCodeBinding
    /**
     * Null until the server answers a code request, so an SMS login tried before that passes null.
     */
    private var smsToken: String? = null
    /**
     * Holds the password field's visibility: togglePasswordVisibility receives the current value
     * and the result it returns is stored back here.
     */
    private var passwordShown = false
    private val presenter: LoginPresenter by lazy { createPresenter(LoginPresenter::class.java) }

    override fun initView() {
        super.initView()
        // Inflated in this order, so the password form is child 0 and the code form child 1, which
        // every displayedChild check relies on.
        passwordBinding = ViewLoginPasswordBinding.inflate(layoutInflater, binding.vfLogin, true)
        codeBinding = ViewLoginCodeBinding.inflate(layoutInflater, binding.vfLogin, true)
    }

    override fun onSmsCodeSent(token: String?) {
        smsToken = token
        // The countdown of 60 runs on the send-code button; onDestroy cancels it.
        AuthFormHelper.startCountDown(codeBinding.tvCode, 60)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_method -> {
                binding.vfLogin.showNext()
                // After showNext, the label names the other method: with the code form (child 1)
                // showing, it offers 密码登录.
                binding.tvMethod.text = if (binding.vfLogin.displayedChild == 1) "密码登录" else "验证码登录"
            }
            R.id.tv_code -> presenter.sendSmsCode(getInputText(codeBinding.etMobile))
            R.id.iv_method -> passwordShown =
                AuthFormHelper.togglePasswordVisibility(passwordShown, passwordBinding.etPassword, passwordBinding.ivMethod)
            R.id.iv_clear -> passwordBinding.etMobile.setText("")
            // The visible child picks the call: 1 sends the mobile, the code and the saved token;
            // otherwise the mobile and password are sent.
            R.id.btn_login -> if (binding.vfLogin.displayedChild == 1)
                presenter.loginBySms(getInputText(codeBinding.etMobile), getInputText(codeBinding.etCode), smsToken)
            else presenter.loginByPassword(getInputText(passwordBinding.etMobile), getInputText(passwordBinding.etPassword))
            R.id.tv_register -> navigate("/account/RegisterActivity")
            R.id.tv_reset_password -> navigate("/account/ResetPasswordActivity")
        }
    }

    override fun initListener() {
        super.initListener()
        // A view id handled in onClick also needs its view listed here, or its branch never runs.
        setOnClickListeners(this, binding.tvMethod, binding.btnLogin, binding.tvRegister, binding.tvResetPassword,
            codeBinding.tvCode, passwordBinding.ivMethod, passwordBinding.ivClear)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the countdown started in onSmsCodeSent.
        AuthFormHelper.cancelCountDown()
    }
}

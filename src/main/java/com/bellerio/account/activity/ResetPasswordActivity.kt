/*
 * Implements a password-reset screen: taps on the code and reset buttons are forwarded to the
 * presenter with the form's text. When the presenter reports a token, the activity keeps it and
 * starts a countdown on the code button. The reset request passes that stored token along, and the
 * countdown is cancelled when the activity is destroyed.
 */
package com.bellerio.account.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import account.presenter.ResetPasswordPresenter
import account.contract.resetpassword.ResetPasswordContract
import com.bellerio.account.databinding.ActivityResetPasswordBinding
import account.ui.AuthFormHelper
import com.bellerio.common.base.BaseTitleActivity

@Route(path = "/account/ResetPasswordActivity")
class ResetPasswordActivity : BaseTitleActivity<ActivityResetPasswordBinding>(), View.OnClickListener,
    ResetPasswordContract.ResetPasswordView {

    /**
     * Stays null until onTokenReceived runs, so a reset sent before any code request passes null.
     */
    private var smsToken: String? = null
    private val presenter: ResetPasswordPresenter by lazy { createPresenter(ResetPasswordPresenter::class.java) }

    override fun onTokenReceived(token: String?) {
        this.smsToken = token
        // Starts only when the presenter reports a token, not on the tap itself.
        AuthFormHelper.startCountDown(binding.tvCode, 60L)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleBuilder.setLeftIcon(R.mipmap.ic_close2).setTitle("").showBackButton()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_code -> presenter.sendSmsCode(getInputText(binding.etMobile))
            R.id.btn_reset -> presenter.resetPassword(getInputText(binding.etMobile),
                getInputText(binding.etCode),
                smsToken,
                getInputText(binding.etPassword),
                getInputText(binding.etPassword2)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in onTokenReceived.
        AuthFormHelper.cancelCountDown()
    }

    override fun initListener() {
        super.initListener()
        // Only these two views reach onClick; any other id falls through the when and does
        // nothing.
        setOnClickListeners(this, binding.tvCode, binding.btnReset)
    }
}

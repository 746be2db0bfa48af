/*
 * Runs the account registration screen, where the user picks a personal or company account type,
 * requests an SMS code, ticks the agreement box and submits. Clicks go to onClick, which updates
 * local state or hands input to the presenter. The presenter reports a sent code through
 * onSmsCodeSent, which stores the token and starts the countdown on the code button. Registration
 * is submitted only after a type is chosen and the agreement is ticked. The countdown is cancelled
 * in onDestroy.
 */
package com.bellerio.account.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityRegisterBinding
import account.presenter.RegisterPresenter
import account.contract.register.RegisterContract
import account.ui.AuthFormHelper
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams

@Route(path = "/account/RegisterActivity")
class RegisterActivity : BaseTitleActivity<ActivityRegisterBinding>(),View.OnClickListener, RegisterContract.RegisterView {

    /**
     * Set only by onSmsCodeSent, so it stays null until a code is reported sent, and register
     * receives it as is.
     */
    private var smsToken: String? = null
    // "1" for a personal account, "2" for a company account
    private var type = ""
    /**
     * Agreement checkbox state; starts unticked, flips on each tap of ll_select and gates
     * registration.
     */
    private var select = false

    /**
     * Created on first access rather than when the activity is constructed.
     */
    private val presenter: RegisterPresenter by lazy {
        createPresenter(RegisterPresenter::class.java)
    }

    override fun initView() {
        super.initView()
        titleBuilder.setLeftIcon(R.drawable.ic_close2).setTitle("").build()
        binding.tvPlatformProtocol.text = "《示例机构平台协议》"
    }

    override fun onSmsCodeSent(smsToken: String?) {
        this.smsToken = smsToken
        // Each reported send restarts the countdown on the code button, with 60 as its length.
        AuthFormHelper.startCountDown(binding.tvCode, 60)
    }

    override fun onClick(view: View?) {
        val id = view?.id

        // Either row sets type and swaps both icons, so only the chosen row shows as filled.
        if (id == R.id.ll_person_select) {
            type = "1"
            binding.ivPerson.setImageResource(R.drawable.ic_select_fill)
            binding.ivCompany.setImageResource(R.drawable.ic_select_unfill)
        } else if (id == R.id.ll_company_select) {
            type = "2"
            binding.ivPerson.setImageResource(R.drawable.ic_select_unfill)
            binding.ivCompany.setImageResource(R.drawable.ic_select_fill)
        }  else if (id == R.id.tv_code) {
            presenter.sendSmsCode(getInputText(binding.etMobile))
        } else if (id == R.id.tv_privacy_policy) {
            navigate("/home/WebActivity", PageParams()
                .append("pageTitle", "隐私政策")
                .append("webUrl", getString(R.string.label_privacy_policy))
            )
        } else if (id == R.id.tv_platform_protocol) {
            navigate("/home/WebActivity", PageParams()
                .append("pageTitle", "服务协议")
                .append("webUrl", getString(R.string.label_platform_protocol))
            )
        } else if (id == R.id.ll_select) {
            select = !select
            binding.ivSelect.setImageResource(
                if (select) R.drawable.ic_check_fill else R.drawable.ic_check_unfill2)
        } else if (id == R.id.btn_register) {
            // The type check runs before the agreement check, so an empty type is reported first;
            // the mobile number, code and passwords are not checked here.
            if (TextUtils.isEmpty(type)) {
                showToast("请选择您的身份")
                return
            }
            if (!select) {
                showToast("请先同意平台协议和隐私政策")
                return
            }
            presenter.register(
                getInputText(binding.etMobile),
                getInputText(binding.etCode),
                smsToken,
                getInputText(binding.etPassword),
                getInputText(binding.etPassword2),
                type
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelled here so a countdown started by onSmsCodeSent does not outlive this screen.
        AuthFormHelper.cancelCountDown()
    }

    override fun initListener() {
        super.initListener()
        // Registers all seven views that onClick branches on; a new branch also needs its view
        // added here, or its clicks never arrive.
        setOnClickListeners(
            this,
            binding.tvCode,
            binding.tvPrivacyPolicy,
            binding.tvPlatformProtocol,
            binding.btnRegister,
            binding.llSelect,
            binding.llPersonSelect,
            binding.llCompanySelect
            )
    }
}

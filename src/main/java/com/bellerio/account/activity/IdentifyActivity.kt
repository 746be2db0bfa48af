/*
 * Routes the verification choice: the person row opens PersonSelectActivity to pick a personal
 * method, while the company row goes straight to the company form.
 */
package com.bellerio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityIdentifyBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 选择认证类型：个人或企业
 */
@Route(path = "/account/IdentifyActivity")
class IdentifyActivity : BaseTitleActivity<ActivityIdentifyBinding>() {
    override fun initView() {
        titleBuilder.setTitle("实名认证").build()
    }

    override fun initListener() {
        binding.rlPerson.setOnClickListener { navigate("/account/PersonSelectActivity") }
        binding.rlCompany.setOnClickListener { navigate("/account/CompanySubmitActivity") }
    }
}

/*
 * Routes the personal verification choice: the person row opens the ID upload form, and the Alipay
 * row opens PersonRecognitionActivity.
 */
package com.bellerio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityPersonSelectBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 选择个人认证方式：上传身份证或支付宝刷脸
 */
@Route(path = "/account/PersonSelectActivity")
class PersonSelectActivity : BaseTitleActivity<ActivityPersonSelectBinding>() {
    override fun initView() {
        titleBuilder.setTitle("个人认证").build()
    }

    override fun initListener() {
        binding.rlPerson.setOnClickListener { navigate("/account/PersonSubmitActivity") }
        binding.rlAlipay.setOnClickListener { navigate("/account/PersonRecognitionActivity") }
    }
}

/*
 * Fills the read-only company profile from the user info cached by AccountHelper. Codes and
 * document addresses are turned into display text, and the two ID photos are loaded from their
 * addresses.
 */
package com.bellerio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityCompanyBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper

/**
 * 企业信息
 */
@Route(path = "/account/CompanyActivity")
class CompanyActivity : BaseTitleActivity<ActivityCompanyBinding>() {
    override fun initView() {
        titleBuilder.setTitle("企业信息").build()
        // With no cached info, only the title is set and every field keeps its layout text.
        val info = AccountHelper.getUserInfo() ?: return
        binding.tvCompanyName.text = info.name
        binding.tvCreditCode.text = info.code
        binding.tvCompanyAddress.text = info.address
        binding.tvLegalPerson.text = info.legalName
        binding.tvCallName.text = info.contactName
        binding.tvCallIdCard.text = info.contactIdcard
        binding.tvName.text = info.authorName
        // authorSex "1" shows 女; any other value, null included, shows 男.
        binding.tvSex.text = if ("1" == info.authorSex) "女" else "男"
        binding.tvDate.text = info.authorBrith
        binding.tvMobile.text = info.authorPhone
        binding.tvIdCard.text = info.authorIdcard
        binding.tvBankName.text = info.accountName
        binding.tvBank.text = info.accountBank
        binding.tvBankAccount.text = info.accountNo
        // Each pair holds a row and its document address: null or empty shows 未上传 and any other
        // text shows 已上传, so a license of "" reads 未上传.
        listOf(binding.tvBusinessLicense to info.license, binding.tvAttorney to info.file, binding.tvLegalLicense to info.legalPerson)
            .forEach { (view, url) -> view.text = if (url.isNullOrEmpty()) "未上传" else "已上传" }
        ImageLoader.instance.displayImageOnly(binding.ivIdCardFront, info.authorFront)
        ImageLoader.instance.displayImageOnly(binding.ivIdCardReverse, info.authorBack)
    }
}

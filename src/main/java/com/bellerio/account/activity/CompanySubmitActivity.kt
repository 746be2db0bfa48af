/*
 * Collects a company's verification form and submits it through MerchantInfoPresenter. The two ID
 * card photos are uploaded as soon as they are picked, and their addresses are kept in imgUrlList
 * by slot index. Each of the three documents comes from its own screen, opened with a
 * "requestCode" of 0, 1 or 2; onActivityResult stores that screen's "url" result in documents at
 * the same code. The submit button reads every field when tapped and passes the stored addresses,
 * so unfilled slots go as empty strings.
 */
package com.bellerio.account.activity

import account.contract.MerchantInfoContract
import account.presenter.MerchantInfoPresenter
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityCompanySubmitBinding
import com.bellerio.account.widget.AuthPickers
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 企业实名认证：企业、联系人、被授权人与账户信息，身份证照片和三份证明文件
 */
@Route(path = "/account/CompanySubmitActivity")
class CompanySubmitActivity : BaseTitleActivity<ActivityCompanySubmitBinding>(), MerchantInfoContract.View {
    private val presenter by lazy { createPresenter(MerchantInfoPresenter::class.java) }
    /**
     * Front and back ID photo addresses, each "" until its upload succeeds.
     */
    private val imgUrlList = arrayListOf("", "")
    /** license, attorney letter (file), legal person certificate, by request code 0-2. */
    private val documents = arrayOf("", "", "")
    /**
     * sex and birth are set only by the pickers and stay "" if the user never chooses.
     */
    private var sex = ""
    private var birth = ""

    override fun initView() {
        titleBuilder.setTitle("企业认证").build()
    }

    override fun initListener() {
        binding.tvSex.setOnClickListener { AuthPickers.showSex(this) { sex = it; binding.tvSex.text = it } }
        binding.tvDate.setOnClickListener { AuthPickers.showDate(this) { birth = it; binding.tvDate.text = it } }
        // The list position becomes the upload index (0 front, 1 back), which onUploadSuccess uses
        // to pick the slot and views.
        listOf(binding.rlIdCardFront, binding.rlIdCardReverse).forEachIndexed { index, slot ->
            slot.setOnClickListener { AuthPickers.pickPhoto(this) { presenter.uploadImage(index, it) } }
        }
        // A screen's position in this list is its request code, so this order must match documents
        // and the view list in onActivityResult. For example, AttorneyActivity gets 1 and its
        // result lands in documents[1].
        listOf(binding.tvBusinessLicense to "BusinessLicenseActivity", binding.tvAttorney to "AttorneyActivity",
            binding.tvLegalLicense to "LegalLicenseActivity").forEachIndexed { code, (view, screen) ->
            view.setOnClickListener { navigate("/account/$screen", PageParams().append("requestCode", code)) }
        }
        binding.btnSubmit.setOnClickListener {
            // Every value is read at tap time and passed without checks here. Empty text fields
            // and unset pickers go to the presenter as they are.
            presenter.submitMerchantInfo(getInputText(binding.etCompanyName), getInputText(binding.etCreditCode),
                getInputText(binding.etCompanyAddress), getInputText(binding.etLegalPerson), getInputText(binding.etCallName),
                getInputText(binding.etCallIdCard), documents[0], getInputText(binding.etName), sex, birth,
                getInputText(binding.etMobile), getInputText(binding.etIdCard), documents[1], getInputText(binding.etBankName),
                getInputText(binding.etBank), getInputText(binding.etBankAccount), imgUrlList, documents[2])
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val url = data?.getStringExtra("url")
        // A cancelled screen, a result without "url", or a code outside 0..2 leaves the stored
        // documents and labels unchanged.
        if (resultCode != Activity.RESULT_OK || url == null || requestCode !in documents.indices) return
        documents[requestCode] = url
        // Indexed the same way as documents, so code 2 marks the legal person row.
        listOf(binding.tvBusinessLicense, binding.tvAttorney, binding.tvLegalLicense)[requestCode].text = "已上传"
    }

    override fun onUploadSuccess(index: Int, model: ImageInfoModel?) {
        // A response without a url stores "" but still hides the placeholder and clears the image.
        imgUrlList[index] = model?.url ?: ""
        hideViews(listOf(binding.llIdCardFront, binding.llIdCardReverse)[index])
        ImageLoader.instance.displayImageOnly(listOf(binding.ivIdCardFront, binding.ivIdCardReverse)[index], model?.url)
    }

    override fun onSubmitSuccess() {
        finish()
    }
}

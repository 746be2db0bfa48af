/*
 * Serves the legal person certificate as the AttorneyContract.View of a LegalLicensePresenter. The
 * download and photo clicks are forwarded to the presenter, and onUploadSuccess keeps the returned
 * address in url. The submit row hands url back as the "url" result and closes.
 */
package com.bellerio.account.activity

import account.contract.AttorneyContract
import account.presenter.LegalLicensePresenter
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityLegalLicenseBinding
import com.bellerio.account.widget.AuthPickers
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 法人身份证明书：下载模板，上传签章后的照片，提交时把它的地址（"url"）交回
 */
@Route(path = "/account/LegalLicenseActivity")
class LegalLicenseActivity : BaseTitleActivity<ActivityLegalLicenseBinding>(), AttorneyContract.View {
    private val presenter by lazy { createPresenter(LegalLicensePresenter::class.java) }
    /**
     * Null until an upload succeeds; submitting before then returns a null "url" extra.
     */
    private var url: String? = null

    override fun initView() {
        titleBuilder.setTitle("法人身份证明书").build()
    }

    override fun initListener() {
        binding.llDownload.setOnClickListener { presenter.requestAttorney() }
        // The picked photo goes straight to the presenter, and the answer arrives in
        // onUploadSuccess.
        binding.ivLegalLicenseLicense.setOnClickListener { AuthPickers.pickPhoto(this) { presenter.uploadImage(it) } }
        binding.llSubmit.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("url", url))
            finish()
        }
    }

    // The presenter has already toasted "法人身份证明书下载完成".
    override fun onDownloaded(path: String?) {}

    override fun onUploadSuccess(model: ImageInfoModel?) {
        // Only the latest upload's address is kept and returned.
        url = model?.url
        ImageLoader.instance.displayImageOnly(binding.ivLegalLicenseLicense, url)
    }
}

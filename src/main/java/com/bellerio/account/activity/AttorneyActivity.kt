/*
 * Acts as the AttorneyView for a lazily created presenter. The download row asks the presenter for
 * the template, and a photo tap sends the picked image to uploadImage. Answers come back through
 * showAttorney and showUploadedImage. The only state is the uploaded address, kept in url until
 * the submit row returns it to the caller.
 */
package com.bellerio.account.activity

import account.contract.AttorneyContract
import account.presenter.AttorneyPresenter
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityAttorneyBinding
import com.bellerio.account.widget.AuthPickers
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 授权委托书：下载模板，上传签章后的照片，提交时把它的地址（"url"）交回
 */
@Route(path = "/account/AttorneyActivity")
class AttorneyActivity : BaseTitleActivity<ActivityAttorneyBinding>(), AttorneyContract.AttorneyView {
    private val presenter by lazy { createPresenter(AttorneyPresenter::class.java) }
    /**
     * Null until an upload succeeds; submitting before that puts a null "url" extra in the result.
     */
    private var url: String? = null

    override fun initView() {
        titleBuilder.setTitle("授权委托书").build()
    }

    override fun initListener() {
        binding.llDownload.setOnClickListener { presenter.loadAttorney() }
        binding.ivAttorneyLicense.setOnClickListener { AuthPickers.pickPhoto(this) { presenter.uploadImage(it) } }
        binding.llSubmit.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("url", url))
            finish()
        }
    }

    override fun showAttorney(path: String?) {
        showToast("授权委托书下载完成：$path")
    }

    override fun showUploadedImage(model: ImageInfoModel?) {
        // Each upload replaces the stored address, so only the latest photo is returned.
        url = model?.url
        ImageLoader.instance.displayImageOnly(binding.ivAttorneyLicense, url)
    }
}

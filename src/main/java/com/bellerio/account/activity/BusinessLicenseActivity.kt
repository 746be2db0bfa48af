/*
 * Acts as the ImageContract.View for an ImagePresenter. Tapping the license image picks a photo
 * and uploads it. showImage keeps the returned address in url and displays it. The submit row then
 * returns url to the caller and closes.
 */
package com.bellerio.account.activity

import account.contract.ImageContract
import account.presenter.ImagePresenter
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityBusinessLicenseBinding
import com.bellerio.account.widget.AuthPickers
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 营业执照：上传照片，提交时把它的地址（"url"）交回
 */
@Route(path = "/account/BusinessLicenseActivity")
class BusinessLicenseActivity : BaseTitleActivity<ActivityBusinessLicenseBinding>(), ImageContract.View {
    private val presenter by lazy { createPresenter(ImagePresenter::class.java) }
    /**
     * Null until an upload succeeds; submitting earlier returns a null "url" extra.
     */
    private var url: String? = null

    override fun initView() {
        titleBuilder.setTitle("营业执照").build()
    }

    override fun initListener() {
        binding.ivBusinessLicense.setOnClickListener { AuthPickers.pickPhoto(this) { presenter.uploadImage(it) } }
        binding.llSubmit.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("url", url))
            finish()
        }
    }

    override fun showImage(data: ImageInfoModel?) {
        // A later upload overwrites the earlier address.
        url = data?.url
        ImageLoader.instance.displayImageOnly(binding.ivBusinessLicense, url)
    }
}

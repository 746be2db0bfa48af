/*
 * Collects a person's identity details and three ID photos and passes them to
 * IdentityAuthPresenter. Each photo is uploaded as soon as it is picked. onImageUploaded stores
 * its address in imgUrlList at the slot's index and swaps the placeholder for the image. The
 * submit button reads the text fields at tap time and passes the sex choice, the stored addresses
 * and the checkbox state as they are.
 */
package com.bellerio.account.activity

import account.contract.IdentityAuthContract
import account.presenter.IdentityAuthPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityPersonSubmitBinding
import com.bellerio.account.widget.AuthPickers
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.ImageInfoModel

/**
 * 个人实名认证：身份信息与三张身份证照片
 */
@Route(path = "/account/PersonSubmitActivity")
class PersonSubmitActivity : BaseTitleActivity<ActivityPersonSubmitBinding>(), IdentityAuthContract.IdentityAuthView {
    private val presenter by lazy { createPresenter(IdentityAuthPresenter::class.java) }
    /**
     * Slots 0, 1 and 2 match the front, reverse and third photo rows; "" means not yet uploaded.
     */
    private val imgUrlList = arrayListOf("", "", "")
    /**
     * Stays null unless the sex picker is used.
     */
    private var sex: String? = null
    /**
     * Checkbox state, toggled by llSelect and passed to submit; it starts unchecked.
     */
    private var select = false

    override fun initView() {
        titleBuilder.setTitle("实名认证").build()
    }

    override fun initListener() {
        binding.tvSex.setOnClickListener {
            AuthPickers.showSex(this) {
                sex = it
                binding.tvSex.text = it
            }
        }
        // The list position is the upload index that onImageUploaded maps back to a slot, so the
        // lists there must keep this order.
        listOf(binding.rlIdCardFront, binding.rlIdCardReverse, binding.rlIdCard).forEachIndexed { index, slot ->
            slot.setOnClickListener { AuthPickers.pickPhoto(this) { presenter.uploadImage(index, it) } }
        }
        binding.llSelect.setOnClickListener {
            select = !select
            binding.ivSelect.setImageResource(if (select) R.drawable.ic_check_fill else R.drawable.ic_check_unfill)
        }
        binding.btnSubmit.setOnClickListener {
            presenter.submit(getInputText(binding.etName), sex, getInputText(binding.etIdCard),
                getInputText(binding.etAddress), imgUrlList, select)
        }
    }

    override fun onImageUploaded(index: Int, model: ImageInfoModel?) {
        // A missing url stores "" but still hides the placeholder.
        imgUrlList[index] = model?.url ?: ""
        hideViews(listOf(binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard)[index])
        ImageLoader.instance.displayImageOnly(listOf(binding.ivIdCardFront, binding.ivIdCardReverse, binding.ivIdCard)[index], model?.url)
    }
}

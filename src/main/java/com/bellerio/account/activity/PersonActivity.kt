/*
 * Fills the profile screen from the locally stored user info. Name, ID number and address are
 * shown for every user. For authType 3, the type row is shown and the sex, content and ID-image
 * sections are hidden. Any other case shows those sections and loads the front, back and hand-held
 * ID photos.
 */
package com.bellerio.account.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityPersonBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper

/**
 * 个人信息
 */
@Route(path = "/account/PersonActivity")
class PersonActivity : BaseTitleActivity<ActivityPersonBinding>() {
    override fun initView() {
        super.initView()
        titleBuilder.setTitle("我的信息").build()
        // userInfo may be null; the fields then get null text (the sex 男) and the else branch runs.
        val userInfo = AccountHelper.getUserInfo()
        binding.tvName.text = userInfo?.userName
        // Only the exact string "1" gives 女; any other value gives 男.
        binding.tvSex.text = if ("1" == userInfo?.authorSex) "女" else "男"
        binding.tvIdCard.text = userInfo?.contactIdcard
        binding.tvAddress.text = userInfo?.address
        // The null check comes first, so a missing userInfo falls to the else branch instead of
        // reading authType.
        if (userInfo != null && 3 == userInfo.authType) {
            binding.llType.visibility = View.VISIBLE
            binding.llSex.visibility = View.GONE
            binding.llContentContainer.visibility = View.GONE
            binding.llImgContainer.visibility = View.GONE
        } else {
            binding.llType.visibility = View.GONE
            binding.llSex.visibility = View.VISIBLE
            binding.llContentContainer.visibility = View.VISIBLE
            binding.llImgContainer.visibility = View.VISIBLE
            // The three photos are loaded only in this branch. Under authType 3 their containers
            // are hidden and nothing is requested.
            ImageLoader.instance.displayImageOnly(binding.ivIdCardFront,userInfo?.authorFront)
            ImageLoader.instance.displayImageOnly(binding.ivIdCardReverse,userInfo?.authorBack)
            ImageLoader.instance.displayImageOnly(binding.ivIdCard,userInfo?.authorHand)

        }
    }


}

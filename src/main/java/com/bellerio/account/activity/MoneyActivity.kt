/*
 * Shows the account points and fees explanation as one fixed text in tvCopy, with the web platform
 * link inside it shown in blue. Tapping that text copies only the link to the clipboard and shows
 * a toast.
 */
package com.bellerio.account.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityMoneyBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.account.R
import app.module.common.utils.ClipboardUtils

/**
 * 账号资费
 */
@Route(path = "/account/MoneyActivity")
class MoneyActivity : BaseTitleActivity<ActivityMoneyBinding>() {
    override fun initView() {
        super.initView()
        titleBuilder.setTitle("资费说明").build()
        val text = "1.Web端平台的账号积分与App端的账号积分互相通用。\n\n2.阅证App的积分可前往Web端平台：\nhttps://www.webplatform.example/home进行获取或联系客服获取。\n\n3.客服电话：000-12345678（工作日08:30-12:00、14:00-17:30）。"
        val offerSpan = SpannableString(text)
        // indexOf returns -1 if the link is not in the text, so the guard skips colouring rather
        // than setting a span at a negative offset.
        val offerIndex = text.indexOf("https://www.webplatform.example/home")
        if (offerIndex != -1) {
            // The end offset is the start plus the link's length and is exclusive.
            // Exclusive-inclusive means text inserted right after the link would also be coloured.
            offerSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue_1e2b8e)),
                offerIndex,
                offerIndex + "https://www.webplatform.example/home".length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvCopy.text = offerSpan
    }

    override fun initListener() {
        super.initListener()
        binding.tvCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only the link is copied, under the clip label "data", wherever in the text the
                // user taps.
                ClipboardUtils.copy(this@MoneyActivity, "data", "https://www.webplatform.example/home")
                showToast("复制成功")
            }
        })
    }
}

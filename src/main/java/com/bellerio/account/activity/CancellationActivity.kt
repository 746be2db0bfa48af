/*
 * Styles the screen reached by the route /account/CancellationActivity: initView moves the main
 * content below the status bar, and initListener makes the left header area close the activity.
 */
package com.bellerio.account.activity

import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityCancellationBinding
import com.bellerio.common.base.BaseActivity
import app.config.AppConfig

@Route(path = "/account/CancellationActivity")
class CancellationActivity : BaseActivity<ActivityCancellationBinding>() {
    override fun initView() {
        super.initView()
        statusBar().setDark(false)
        // 内容区域下移，让出状态栏的高度
        var params = binding.rlMain.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = AppConfig.statusBarHeight
        // The params are assigned back so that the view requests a new layout with the changed
        // margin.
        binding.rlMain.layoutParams = params
    }

    override fun initListener() {
        super.initListener()
        binding.llMainLeft.setOnClickListener {
            finish()
        }
    }
}

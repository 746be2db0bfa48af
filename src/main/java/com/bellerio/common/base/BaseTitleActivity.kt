package com.bellerio.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bellerio.common.databinding.ActivityBaseBinding
import app.titlebar.TitleBar

abstract class BaseTitleActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Shared by the title bar and setContentView, so both work on one inflated base layout.
     */
    private val baseBinding: ActivityBaseBinding by lazy {
        ActivityBaseBinding.inflate(layoutInflater)
    }

    val titleBuilder: TitleBar by lazy {
        TitleBar(this, baseBinding.titleContainer)
    }

    // The given view is ignored: the page binding is wrapped in the base layout with the title bar.
    override fun setContentView(view: View?) {
        baseBinding.flBaseContainer.addView(binding.root)
        super.setContentView(baseBinding.root)
    }
}

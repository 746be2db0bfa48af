/*
 * Shows the intent's URL in the layout's web view with a progress bar and pull-to-refresh. The web
 * view's progress callback drives the bar and ends the refresh spinner, and pulling down calls
 * onRefresh, which reloads the page.
 */
package com.bellerio.home.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.widget.refresh.layout.listener.OnRefreshListener
import com.bellerio.home.databinding.ActivityWebBinding

/** A web page: extras pageTitle (the title) and webUrl; pull down reloads it. */
@Route(path = "/home/WebActivity")
class WebActivity : BaseTitleActivity<ActivityWebBinding>(), OnRefreshListener {
    override fun initTitleBar() {
        super.initTitleBar()
        // A missing title extra leaves the title empty.
        titleBuilder.setTitle(intent.getStringExtra("pageTitle") ?: "").build()
    }

    override fun initView() {
        super.initView()
        // The bar shows below 100 and hides at 100. Reaching 100 also ends a pull-to-refresh
        // started by onRefresh.
        binding.wev.onProgress = {
            binding.pbWeb.progress = it
            binding.pbWeb.visibility = if (it < 100) View.VISIBLE else View.GONE
            if (it == 100) binding.xRefresh.finishRefresh()
        }
        binding.xRefresh.setOnRefreshListener(this)
        // A missing URL extra loads an empty string.
        binding.wev.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    override fun onRefresh() {
        binding.wev.reload()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        binding.wev.destroy()
        super.onDestroy()
    }
}

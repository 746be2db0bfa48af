/*
 * Acts as the VersionView for a VersionPresenter. The update row's click starts the check, and the
 * presenter answers through showVersion, which opens the update dialog with the returned info.
 */
package com.bellerio.account.activity

import account.contract.VersionContract
import account.presenter.VersionPresenter
import app.dialog.UpdateDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityAboutUsBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.model.VersionModel

/**
 * 关于我们: tapping rl_update checks the server for a newer version and offers it.
 */
@Route(path = "/account/AboutUsActivity")
class AboutUsActivity : BaseTitleActivity<ActivityAboutUsBinding>(), VersionContract.VersionView {
    /**
     * Built through createPresenter the first time it is read, which in this class is the first
     * tap on the update row.
     */
    private val presenter by lazy { createPresenter(VersionPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("关于我们").showBackButton()
    }

    override fun initListener() {
        super.initListener()
        binding.rlUpdate.setOnClickListener { presenter.checkVersion() }
    }

    override fun showVersion(data: VersionModel?) {
        // A null response, or one without newInfo, stops here, so no dialog appears.
        val info = data?.newInfo ?: return
        UpdateDialog.create(this).setVersionInfo(this, info).show()
    }
}

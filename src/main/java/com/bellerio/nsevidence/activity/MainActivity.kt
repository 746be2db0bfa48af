package com.bellerio.nsevidence.activity

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.base.BaseActivity
import com.bellerio.evidence.fragment.EvidenceFragment
import com.bellerio.home.fragment.HomeFragment
import com.bellerio.nsevidence.R
import com.bellerio.nsevidence.databinding.ActivityMainBinding

/**
 * The main screen: one tab per top-level fragment, full screen (the fragments pad for the status bar).
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /** The tabs in order: title and the fragment it shows. */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeFragment() },
        "证据" to { EvidenceFragment() },
        "我的" to { AccountFragment() },
    )

    override fun initView() {
        super.initView()
        statusBar().setTransparent(true)
        tabs.forEachIndexed { i, tab ->
            binding.llTabs.addView(TextView(this).apply {
                text = tab.first
                gravity = Gravity.CENTER
                setOnClickListener { selectTab(i) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(0)
    }

    fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            // Every tab is created with the first selection, so each answers the events the others post.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
                ?: tab.second().also { transaction.add(R.id.fl_main, it, "tab$i") }
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
            (binding.llTabs.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == index) R.color.blue_1e2b8e else R.color.gray_999999)
            )
        }
        transaction.commitNow()
    }
}

/*
 * Shows the user's orders as two swipeable pages, recharge and consumption. Each page is a
 * fragment in a ViewPager, with an IndicatorLayout as the tab strip. The indicator and the pager
 * are kept in step in both directions: picking a tab sets the pager's current item, and every
 * pager scroll or selection event is passed back to the indicator so it can follow. The tab labels
 * and the fragment list are matched by index, so they must stay in the same order.
 */
package com.bellerio.account.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityOrderBinding
import com.bellerio.account.fragment.ConsumerOrderFragment
import com.bellerio.account.fragment.RechargeOrderFragment
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.widget.indicator.IndicatorLayout
import app.module.account.adapter.FragmentPageAdapter

/**
 * 我的订单
 */
@Route(path = "/account/OrderActivity")
class OrderActivity : BaseTitleActivity<ActivityOrderBinding>() {
    override fun initView() {
        super.initView()
        titleBuilder.setTitle("我的订单").build()
        // Label index 0 must match fragment index 0, and label index 1 must match fragment index
        // 1. Reordering only one of the two lists would show the wrong page under a tab.
        binding.ilTitle.setIndicatorData(listOf("充值", "消费"))
        val fragments = ArrayList<Fragment>()
        fragments.add(RechargeOrderFragment())
        fragments.add(ConsumerOrderFragment())
        binding.vpContent.adapter = FragmentPageAdapter(supportFragmentManager, fragments)
        // One page on each side is kept alive. With only two pages, both fragments stay created,
        // and switching tabs does not rebuild either one.
        binding.vpContent.offscreenPageLimit = 1
    }

    override fun initListener() {
        super.initListener()
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorListener {
            override fun onIndicatorSelected(index: Int) {
                binding.vpContent.currentItem = index
            }
        })

        // Forwarding all three callbacks, including the scroll offsets, lets the indicator track a
        // swipe in progress as well as the final page.
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.ilTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.ilTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.ilTitle.onPageSelected(position)
            }

        })
    }
}

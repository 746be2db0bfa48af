/*
 * Builds the evidence home screen, a six-tab indicator kept in step with a six-page ViewPager.
 * Page 0 is EvidenceExtrasListFragment, and pages 1 to 5 are EvidenceListFragment instances told
 * apart by a requestId argument. Selecting a tab moves the pager, and pager scroll and selection
 * events go back to the indicator, so the two stay in sync both ways. A bus event and a click on
 * the search bar add two more ways to move from this screen.
 */
package com.bellerio.evidence.fragment

import android.os.Build
import app.config.AppConfig
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.widget.indicator.IndicatorLayout
import com.bellerio.evidence.adapter.EvidencePagerAdapter
import com.bellerio.evidence.databinding.FragmentEvidenceBinding
import io.reactivex.rxjava3.functions.Consumer

class EvidenceFragment : BaseFragment<FragmentEvidenceBinding>() {

    override fun initView() {
        super.initView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the content is pushed down by the status bar height taken from
            // AppConfig.
            binding.root.setPadding(0, AppConfig.statusBarHeight, 0, 0)
        }
        // The title order must match the page order, because a tab and its page share the same
        // index.
        binding.ilTitle.setIndicatorData(
            listOf("未上传成功", "全部", "拍照证据", "录音证据", "录像证据", "录屏证据")
        )
        val fragments = mutableListOf<Fragment>()
        // Creates five list pages with requestId "0" to "4". After the insert below, they sit at
        // pager positions 1 to 5.
        for (i in 0..4) {
            val bundle = Bundle()
            bundle.putString("requestId", i.toString())
            val fragment = EvidenceListFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        // 在第0个位置添加
        fragments.add(0, EvidenceExtrasListFragment())

        binding.vpContent.adapter = EvidencePagerAdapter(
            childFragmentManager, fragments
        )

        // With six pages, a limit of 5 keeps every page alive, so none is recreated while swiping.
        binding.vpContent.offscreenPageLimit = 5
    }

    override fun initListener() {
        super.initListener()
        addDisposable(
            RxBus.getInstance().subscribe(Consumer { event: RxEvent ->
                when (event.action) {
                    "com.bellerio.nsevidence.APP_EVIDENCE_SELECT_ALL" -> {
                        // Index 1 is the list page with requestId "0", since the extras page sits
                        // at index 0.
                        binding.vpContent.currentItem = 1
                    }
                }
            })
        )
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorListener {
            override fun onIndicatorSelected(position: Int) {
                binding.vpContent.currentItem = position
            }
        })
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.ilTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.ilTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.ilTitle.onPageSelected(position)
            }
        })
        binding.llSearch.setOnClickListener {
            // Opens the search screen by its route.
            navigate("/evidence/EvidenceSearchActivity")
        }
    }

}

/*
 * Serves pages from a fixed list by position. BEHAVIOR_SET_USER_VISIBLE_HINT makes each fragment
 * learn through setUserVisibleHint when it becomes the shown page.
 */
package com.bellerio.evidence.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The Evidence tab's pages, kept alive by the pager. */
class EvidencePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}

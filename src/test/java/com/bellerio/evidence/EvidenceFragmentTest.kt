/*
 * Tests the Evidence tab of the main screen: its pager, the per-kind list pages, paging, the empty
 * and expired-login states, and reloads triggered over RxBus. Each test must call openTab first,
 * because page, titles and row all read the tab field it sets. openTab taps the tab whose label
 * matches and waits until page 0 has a view. Page 0 is an EvidenceExtrasListFragment. Pages 1 to 5
 * are EvidenceListFragments: page 1 holds every kind, and pages 2 to 5 hold kinds 1 to 4. Lists
 * are newest first.
 */
package com.bellerio.evidence

import android.content.Intent
import android.widget.TextView
import app.ui.binding.BindingViewHolder
import com.bellerio.account.activity.LoginActivity
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.evidence.adapter.EvidencePagerAdapter
import com.bellerio.evidence.databinding.ItemEvidenceBinding
import com.bellerio.evidence.fragment.EvidenceExtrasListFragment
import com.bellerio.evidence.fragment.EvidenceFragment
import com.bellerio.evidence.fragment.EvidenceListFragment
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import evidence.adapter.EvidenceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvidenceFragmentTest {
    private lateinit var user: UserModel
    private lateinit var activity: MainActivity
    /**
     * Set by openTab; every helper below reaches the pages through its pager adapter.
     */
    private lateinit var tab: EvidenceFragment

    @Before
    fun setUp() {
        TestServer.start()
        user = EvidenceRecords.user()
    }

    /** Opens the main screen's Evidence tab. */
    private fun openTab() {
        // Built after the test has added its records, so the tab's first load already sees them.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.binding.llTabs
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "证据" }.performClick()
        // single() also asserts that the tab click attached exactly one EvidenceFragment.
        tab = activity.supportFragmentManager.fragments.filterIsInstance<EvidenceFragment>().single()
        // The pager creates the pages, so wait until the first one has a view before any test
        // touches it.
        TestServer.waitFor { (tab.binding.vpContent.adapter as EvidencePagerAdapter).getItem(0).view != null }
    }

    /**
     * The cast only holds for i of 1 or more, since page 0 is a different fragment type.
     */
    private fun page(i: Int) = (tab.binding.vpContent.adapter as EvidencePagerAdapter).getItem(i) as EvidenceListFragment

    /**
     * Titles in the order the page's adapter holds them, which is display order.
     */
    private fun titles(i: Int) = (page(i).binding.xrvEvidence.recyclerView.adapter as EvidenceAdapter).data.map { it.title }

    /**
     * Scrolls the row into layout first, because findViewHolderForAdapterPosition gives null for
     * rows that aren't laid out.
     */
    private fun row(i: Int, pos: Int): ItemEvidenceBinding {
        val list = page(i).binding.xrvEvidence.recyclerView
        scrollTo(list, pos)
        return (list.findViewHolderForAdapterPosition(pos) as BindingViewHolder).binding as ItemEvidenceBinding
    }

    @Test
    fun eachTabListsItsKindNewestFirstAndATapOpensTheDetail() {
        // Five records, two of kind 1, added so that 照片E is the newest and every list is expected
        // in reverse order of adding.
        val kinds = listOf(1 to "照片A", 2 to "录音B", 3 to "录像C", 4 to "录屏D", 1 to "照片E")
        val numbers = kinds.map { EvidenceRecords.add(user, it.first, it.second) }
        openTab()
        // Each page loads on its own, so wait until page 1 holds all five and every kind page has
        // loaded something.
        TestServer.waitFor { titles(1).size == 5 && (2..5).all { titles(it).isNotEmpty() } }
        // Six pages: the extras page, the all page and one page per kind.
        assertEquals(6, tab.binding.vpContent.adapter!!.count)
        assertTrue((tab.binding.vpContent.adapter as EvidencePagerAdapter).getItem(0) is EvidenceExtrasListFragment)
        assertEquals(listOf("照片E", "录屏D", "录像C", "录音B", "照片A"), titles(1))
        assertEquals(listOf("照片E", "照片A"), titles(2))
        assertEquals(listOf("录音B"), titles(3))
        assertEquals(listOf("录像C"), titles(4))
        assertEquals(listOf("录屏D"), titles(5))
        val first = row(1, 0)
        // numbers[4] is the last record added, so it is row 0 of the all page.
        assertEquals("编号:${numbers[4]}", first.tvCode.text.toString())
        assertEquals("照片E", first.tvCompanyName.text.toString())
        assertEquals(EvidenceRecords.detail(user, numbers[4]).saveTime, first.tvDate.text.toString())
        assertEquals(R.drawable.ic_camera, shadowOf(first.ivState.drawable).createdFromResId)
        // Rows 1 to 3 of the all page are kinds 4, 3 and 2 in turn, each checked against its
        // icon's resource id.
        assertEquals(R.drawable.ic_mobile, shadowOf(row(1, 1).ivState.drawable).createdFromResId)
        assertEquals(R.drawable.ic_screen, shadowOf(row(1, 2).ivState.drawable).createdFromResId)
        assertEquals(R.drawable.ic_record, shadowOf(row(1, 3).ivState.drawable).createdFromResId)

        // Page 3 holds kind 2 only, whose single record is numbers[1].
        tab.binding.vpContent.currentItem = 3
        row(3, 0).root.performClick()
        // The detail is fetched before the screen opens, so wait with peek, which leaves the
        // intent for the pop that follows.
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("com.bellerio.evidence.activity.EvidenceDetailActivity", detail.component!!.className)
        assertEquals(numbers[1], (detail.getSerializableExtra("bundleBean") as EvidenceDetailModel).baoquan)

        tab.binding.llSearch.performClick()
        assertEquals("com.bellerio.evidence.activity.EvidenceSearchActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pullRefreshesAndScrollingToTheEndLoadsTheNextPage() {
        // Twelve photos against a first page of ten: the first load shows ten, and loading more
        // brings in the last two.
        repeat(12) { EvidenceRecords.add(user, 1, "照片$it") }
        openTab()
        tab.binding.vpContent.currentItem = 2
        val list = page(2).binding.xrvEvidence
        TestServer.waitFor { titles(2).size == 10 }
        // Newest first, so the last one added, 照片11, leads.
        assertEquals("照片11", titles(2).first())

        loadMore(list)
        TestServer.waitFor { titles(2).size == 12 }
        assertEquals((11 downTo 0).map { "照片$it" }, titles(2))

        EvidenceRecords.add(user, 1, "新照片")
        scrollTo(list.recyclerView, 0)
        // The pull goes to the list's parent, the refresh layout that handles the gesture.
        pull(list.recyclerView.parent as android.view.View)
        TestServer.waitFor { titles(2).first() == "新照片" }
        // A refresh replaces the list with the first page only, so thirteen records show as ten,
        // led by the new one.
        assertEquals(10, titles(2).size)
    }

    @Test
    fun noRecordsShowEmptyAndAFailureShowsTheServerMessage() {
        openTab()
        val list = page(1).binding.xrvEvidence
        // With no records, the empty view shows its text.
        TestServer.waitFor { emptyText(list) == "无证据" }

        EvidenceRecords.add(user, 2, "录音")
        // Invalidating the token makes the refresh fail as expired, so the record added just
        // before never shows.
        TestServer.server.invalidateTokens(user.mobile)
        pull(list.recyclerView.parent as android.view.View)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "登录已过期，请重新登录" }
        assertFalse(AccountHelper.isLoggedIn())
        // Login is started from the application context, which is why the intent must carry the
        // new-task flag.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // After the failure the list stays empty and keeps showing the empty text.
        assertEquals("无证据", emptyText(list))
        assertEquals(emptyList<String>(), titles(1))
    }

    @Test
    fun evidenceUpdateReloadsThatKindAndAll() {
        openTab()
        // Wait for both pages' first loads to finish empty, so that the posted event is what
        // brings the new records in.
        TestServer.waitFor { emptyText(page(3).binding.xrvEvidence) == "无证据" && emptyText(page(1).binding.xrvEvidence) == "无证据" }
        EvidenceRecords.add(user, 1, "新照片")
        EvidenceRecords.add(user, 2, "新录音")

        // The event's extra is the kind: it reloads that kind's page (page 2 for kind 1) and the
        // all page, but not page 3, so the new audio record shows only under all.
        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_EVIDENCE_UPDATE", "1"))
        TestServer.waitFor { titles(2) == listOf("新照片") && titles(1).size == 2 }
        // null means the empty view is hidden.
        assertNull(emptyText(page(2).binding.xrvEvidence))
        assertEquals(emptyList<String>(), titles(3))
    }
}

/*
 * Tests the evidence search screen. A keyword lists the matching records newest first, with the
 * keyword and their count, and a tap opens the detail. A keyword with no match shows the empty
 * view, and then the clear and cancel buttons are checked. The activity is built lazily, so
 * setUp's server start and user, and each test's records, exist before its onCreate runs.
 */
package com.bellerio.evidence

import android.view.View
import app.ui.binding.BindingViewHolder
import com.bellerio.common.model.UserModel
import com.bellerio.evidence.activity.EvidenceSearchActivity
import com.bellerio.evidence.databinding.ItemEvidenceSearchBinding
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.nsevidence.TestServer
import evidence.adapter.EvidenceSearchAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvidenceSearchActivityTest {
    private lateinit var user: UserModel
    /**
     * Lazy, so the activity is built only when a test first reads b, after setUp and after that
     * test's records have been added.
     */
    private val activity by lazy { Robolectric.buildActivity(EvidenceSearchActivity::class.java).setup().get() }
    private val b get() = activity.binding
    /**
     * A getter, so each read returns the adapter's current data.
     */
    private val titles get() = (b.xrvEvidence.recyclerView.adapter as EvidenceSearchAdapter).data.map { it.title }

    @Before
    fun setUp() {
        TestServer.start()
        user = EvidenceRecords.user()
    }

    @Test
    fun aKeywordListsTheMatchesWithTheirCountAndATapOpensTheDetail() {
        val photo = EvidenceRecords.add(user, 1, "合同照片")
        EvidenceRecords.add(user, 3, "现场录像")
        // Two of the three titles contain the keyword; the video record must not match.
        val audio = EvidenceRecords.add(user, 2, "合同录音")
        b.etSearch.setText("合同")
        b.ivSearch.performClick()
        TestServer.waitFor { titles.size == 2 }
        // Newest first: the audio record, added last, leads, and the photo is row 1.
        assertEquals(listOf("合同录音", "合同照片"), titles)
        assertEquals(View.VISIBLE, b.llSearchKey.visibility)
        assertEquals("合同", b.tvKeyword.text.toString())
        assertEquals("2", b.tvCount.text.toString())
        val row = (b.xrvEvidence.recyclerView.findViewHolderForAdapterPosition(1) as BindingViewHolder).binding as ItemEvidenceSearchBinding
        assertEquals("编号:$photo", row.tvCode.text.toString())
        assertEquals(R.drawable.ic_camera, shadowOf(row.ivState.drawable).createdFromResId)

        // The tap fetches the detail before starting the screen, so wait with peek and then pop
        // the intent.
        b.xrvEvidence.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("com.bellerio.evidence.activity.EvidenceDetailActivity", detail.component!!.className)
        assertEquals(audio, (detail.getSerializableExtra("bundleBean") as EvidenceDetailModel).baoquan)
    }

    @Test
    fun noMatchShowsEmptyThenClearingAndCancelWork() {
        EvidenceRecords.add(user, 1, "合同照片")
        b.etSearch.setText("发票")
        // Typing text shows the clear button; clearing hides it again.
        assertEquals(View.VISIBLE, b.ivDel.visibility)
        b.ivSearch.performClick()
        TestServer.waitFor { emptyText(b.xrvEvidence) == "无证据" }
        // With no match, the count reads 0.
        assertEquals("0", b.tvCount.text.toString())

        b.ivDel.performClick()
        assertEquals("", b.etSearch.text.toString())
        assertEquals(View.GONE, b.ivDel.visibility)
        b.tvCancel.performClick()
        assertTrue(activity.isFinishing)
    }
}

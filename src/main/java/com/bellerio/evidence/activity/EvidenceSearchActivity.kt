/*
 * Runs a keyword search as a paged list. A search stores the keyword and restarts paging, a top
 * pull reloads the first page, and a bottom pull asks pageList for the next one; each request goes
 * through the presenter with the stored keyword. Results arrive in showSearchPage, which replaces
 * or appends rows and fills the count header, and failures arrive in onSearchError.
 */
package com.bellerio.evidence.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import app.core.common.widget.list.listener.OnItemClickListener
import app.refresh.listener.RefreshListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.R
import com.bellerio.evidence.databinding.ActivityEvidenceSearchBinding
import evidence.adapter.EvidenceSearchAdapter
import evidence.mvp.EvidenceSearchContract
import evidence.presenter.SearchPresenter

/** Searches the user's evidence by title, number or label; a row opens its detail. */
@Route(path = "/evidence/EvidenceSearchActivity")
class EvidenceSearchActivity : BaseActivity<ActivityEvidenceSearchBinding>(), RefreshListener,
    EvidenceSearchContract.SearchView {

    private val adapter by lazy { EvidenceSearchAdapter(arrayListOf()) }
    private val pageList by lazy { PageList() }
    private val presenter by lazy { createPresenter(SearchPresenter::class.java) }
    private var keyword = ""

    override fun initView() {
        // A grid with one column, which lays the rows out like a plain vertical list.
        binding.xrvEvidence.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.xrvEvidence.recyclerView.adapter = adapter
        // No padding, drawing into the padding allowed, and the spinner off.
        binding.xrvEvidence.setSwipeRefreshPosition(0, 0, false, false)
    }

    override fun initListener() {
        setOnClickListeners(View.OnClickListener {
            when (it) {
                binding.ivSearch -> search()
                binding.ivDel -> binding.etSearch.setText("")
                binding.tvCancel -> finish()
            }
        }, binding.ivSearch, binding.ivDel, binding.tvCancel)
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field holds text.
                binding.ivDel.visibility = if (isTextEmpty(s)) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }, binding.etSearch)
        // Turns on pulls at both ends, with this activity receiving them.
        binding.xrvEvidence.setOnXRefreshListener(this)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(pos: Int) {
                // Passes the tapped row's baoquan to the presenter.
                presenter.getSearchPage(adapter.data[pos].baoquan)
            }
        })
    }

    private fun search() {
        // The keyword is fixed here, so text typed afterwards does not affect paging until the
        // next search.
        keyword = getInputText(binding.etSearch)
        onRefreshStarted()
    }

    override fun onRefreshStarted() {
        // Resets pageList before the request; showSearchPage clears the old rows when
        // pageList.hasRefresh is set.
        pageList.onRefresh()
        presenter.loadSearchPage(pageList, keyword)
    }

    override fun onLoadMore() {
        // When pageList.onLoad() returns false, no request is made and only the spinner is ended.
        if (pageList.onLoad()) presenter.loadSearchPage(pageList, keyword) else binding.xrvEvidence.finishRefresh()
    }

    override fun onSearchError(e: Throwable?, msg: String?) {
        PageHandler.setListEmptyState(binding.xrvEvidence, false, msg, adapter.data.size, R.mipmap.img_data_empty, "无证据")
    }

    override fun showSearchPage(data: PageModel<EvidenceModel>?) {
        binding.xrvEvidence.finishRefresh()
        binding.xrvEvidence.visibilityEmptyView = View.GONE
        // The !! throws if a success arrives without data. count is the server's total, while
        // currentCount below counts the rows loaded so far.
        pageList.totalCount = data!!.count
        // Checked before addData, so a refresh replaces the rows and a later page is appended to
        // them.
        if (pageList.hasRefresh) adapter.data.clear()
        adapter.addData(data.list)
        showViews(binding.llSearchKey)
        binding.tvKeyword.text = keyword
        binding.tvCount.text = data.count.toString()
        // Checked after adding, so the empty view appears only when no rows are shown at all, not
        // when a later page comes back empty.
        if (adapter.data.isEmpty()) {
            binding.xrvEvidence.visibilityEmptyView = View.VISIBLE
            binding.xrvEvidence.showEmptyView(R.mipmap.img_data_empty, "无证据")
        }
        // Set last, after any clear and add, so it matches the rows on screen; for example, pages
        // of 20 and 20 give 40 against a total of 53.
        pageList.currentCount = adapter.data.size
    }
}

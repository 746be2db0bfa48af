/*
 * Shows one request's evidence records in a single-column list and loads them page by page through
 * ListPresenter, keyed by the "requestId" argument. A refresh resets the PageList before loading.
 * Load-more loads only when PageList.onLoad allows it. The presenter answers through
 * showEvidencePage or onEvidencePageError. Update events from RxBus trigger a refresh.
 */
package com.bellerio.evidence.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bellerio.common.widget.xrecyclerview.EmptyClickListener
import app.core.common.widget.list.listener.OnItemClickListener
import app.refresh.listener.RefreshListener
import evidence.adapter.EvidenceAdapter
import evidence.presenter.ListPresenter
import evidence.mvp.EvidencePageContract
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.EvidenceModel
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.R
import com.bellerio.evidence.databinding.FragmentEvidenceListBinding
import io.reactivex.rxjava3.functions.Consumer

class EvidenceListFragment : BaseFragment<FragmentEvidenceListBinding>(),
    RefreshListener,
    EvidencePageContract.EvidencePageView {

    /**
     * Null only when the fragment has no arguments; onRefreshStarted and onLoadMore assert
     * it is non-null.
     */
    private val type: String? by lazy {
        // If arguments exist but lack the key, the default "" is returned rather than null.
        arguments?.getString("requestId", "")
    }

    private val adapter: EvidenceAdapter by lazy {
        EvidenceAdapter(arrayListOf())
    }

    private val pageList by lazy {
        PageList()
    }

    private val presenter: ListPresenter by lazy {
        createPresenter(ListPresenter::class.java)
    }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvEvidence.recyclerView.adapter = adapter
        binding.xrvEvidence.setSwipeRefreshPosition(0, 0, false, false)
    }

    override fun initListener() {
        super.initListener()
        // Reload when evidence of this request, or of all requests ("0"), was updated
        addDisposable(RxBus.getInstance().subscribe(Consumer<RxEvent> { event ->
            when (event.action) {
                "com.bellerio.nsevidence.APP_EVIDENCE_UPDATE" -> {
                    // Views are touched only on the UI thread; if no host activity is attached,
                    // the event is dropped.
                    getHostActivity()?.runOnUiThread {
                        if (type == "0" || event.stringExtra == type) {
                            onRefreshStarted()
                        }
                    }
                }
                else -> {
                }
            }
        }))

        binding.xrvEvidence.setOnEmptyViewClickListener(object : EmptyClickListener{
            override fun onEmptyClick() {
                onRefreshStarted()
            }
        })

        binding.xrvEvidence.setOnXRefreshListener(this)

        adapter.setOnItemClickListener(object: OnItemClickListener{
            override fun onItemClick(pos: Int) {
                // The tapped row's baoquan goes to the presenter; nothing else happens here.
                presenter.getEvidencePage(adapter.data[pos].baoquan)
            }
        })
    }

    override fun initData() {
        super.initData()
        onRefreshStarted()
    }

    override fun onRefreshStarted() {
        // Resetting before the request lets showEvidencePage see hasRefresh and drop the old rows.
        pageList.onRefresh()
        presenter.loadEvidencePage(pageList, type!!)
    }

    override fun onLoadMore() {
        // When onLoad returns false, no request is sent and finishRefresh just stops the loading
        // indicator.
        if(pageList.onLoad()){
            presenter.loadEvidencePage(pageList, type!!)
        }else{
            binding.xrvEvidence.finishRefresh()
        }
    }

    override fun onEvidencePageError(e: Throwable?, msg: String?) {
        // The current item count goes along with the message, image and text so the empty state
        // can take existing rows into account.
        PageHandler.setListEmptyState(binding.xrvEvidence, false, msg,
            adapter.data.size, R.mipmap.img_data_empty, "无证据")
    }

    override fun showEvidencePage(it: PageModel<EvidenceModel>?) {
        binding.xrvEvidence.finishRefresh()
        binding.xrvEvidence.visibilityEmptyView = View.GONE
        pageList.totalCount = it!!.count

        // Rows are cleared only on refresh, so load-more pages append: 20 rows plus a 10-row page
        // gives 30.
        if (pageList.hasRefresh) {
            adapter.data.clear()
        }

        val list = it.list

        if (list.isNotEmpty()) {
            adapter.addData(list)
        } else {
            // An empty page shows the empty view only when no rows remain; an empty load-more page
            // keeps existing rows.
            if (adapter.data.size == 0) {
                binding.xrvEvidence.visibilityEmptyView = View.VISIBLE
                binding.xrvEvidence.showEmptyView(R.mipmap.img_data_empty, "无证据")
            }
        }

        // With 30 rows shown, currentCount becomes 30.
        pageList.currentCount = adapter.data.size
    }
}

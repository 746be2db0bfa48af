/*
 * Shows a one-column list of evidence records from the presenter, and loads them only once both
 * external-storage read and write permissions are held. A load can start from initData, a
 * pull-to-refresh, a bus event, or a tap on the empty view after the user grants the storage
 * group. Each load ends in showEvidenceList or onEvidenceListError. Tapping a row asks the
 * presenter for that record's certificate PDF, which showEvidencePdf opens through a web page
 * route. The adapter's re-upload callback sends the record's baoquan to saveEvidence.
 */
package com.bellerio.evidence.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.Permission
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import app.core.common.widget.list.listener.OnItemClickListener
import app.refresh.listener.RefreshListener
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.widget.xrecyclerview.EmptyClickListener
import com.bellerio.common.model.EvidenceExtrasModel
import com.bellerio.common.model.EvidenceListModel
import com.bellerio.evidence.R
import com.bellerio.evidence.adapter.EvidenceExtrasAdapter
import com.bellerio.evidence.databinding.FragmentEvidenceExtrasListBinding
import com.bellerio.evidence.model.EvidencePdfModel
import com.bellerio.evidence.presenter.EvidencePresenter
import evidence.mvp.EvidenceListContract
import io.reactivex.rxjava3.functions.Consumer

class EvidenceExtrasListFragment : BaseFragment<FragmentEvidenceExtrasListBinding>(),
    RefreshListener, EvidenceListContract.ListView {

    /**
     * Starts empty, and each successful load replaces its whole contents.
     */
    private val adapter by lazy { EvidenceExtrasAdapter(arrayListOf()) }
    private val presenter by lazy { createPresenter(EvidencePresenter::class.java) }

    override fun initView() {
        super.initView()
        // A span count of 1 makes the grid a single-column list.
        binding.xrvEvidence.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.xrvEvidence.recyclerView.adapter = adapter
        binding.xrvEvidence.setSwipeRefreshPosition(0, 0, false, false)
    }

    override fun initData() {
        super.initData()
        // The first load goes through the same permission check as a pull-to-refresh.
        onRefreshStarted()
    }

    override fun initListener() {
        super.initListener()

        addDisposable(
            RxBus.getInstance()
                .subscribe(Consumer { event: RxEvent ->
                    when (event.action) {
                        "com.bellerio.nsevidence.APP_EVIDENCE_EXTRAS_UPDATE" -> {
                            // The reload is posted to the UI thread, and the event is dropped if
                            // the fragment has no host activity.
                            getHostActivity()?.runOnUiThread {
                                presenter.getEvidenceList()
                            }
                        }
                    }
                })
        )
        binding.xrvEvidence.setOnEmptyViewClickListener(object : EmptyClickListener {
            override fun onEmptyClick() {
                // onRefreshStarted shows the empty view when storage access is missing, so tapping
                // it requests the storage group and reloads only if the user grants it.
                PermissionRequest.newInstance(context).withCallback(object : PermissionCallback {
                    override fun onResult(granted: Boolean) {
                        if (granted) {
                            presenter.getEvidenceList()
                        }
                    }

                })
                    .request(
                        Permission.Group.STORAGE
                    )
            }
        })
        binding.xrvEvidence.setOnXRefreshTopListener(this)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The presenter's answer arrives in showEvidencePdf.
                presenter.getEvidencePdf(adapter.data[position].baoquan)
            }
        })
        // A null baoquan is passed on as an empty string.
        adapter.onReupload = { presenter.saveEvidence(it.baoquan ?: "") }
    }

    override fun onRefreshStarted() {
        // The refresh indicator stops at once, and the list updates later through the view
        // callbacks.
        binding.xrvEvidence.finishRefresh()
        // Loading needs storage access; without it the empty view asks for the permission
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.getEvidenceList()
        } else {
            binding.xrvEvidence.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvEvidence.showEmptyView(
                R.drawable.img_data_empty,
                "请授予读写权限后再操作"
            )
        }
    }

    /**
     * Paging is not used here, because every load replaces the full list.
     */
    override fun onLoadMore() {}

    override fun showEvidenceList(data: EvidenceListModel?, baoquan_no: String) {
        binding.xrvEvidence.finishRefresh()
        binding.xrvEvidence.setVisibilityEmptyView(View.GONE)
        // Old rows are cleared before new ones are added, so a reload never duplicates entries.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // A null data argument throws here. Because the adapter was cleared just above, an empty
        // list always reaches the else branch and shows the empty view.
        if (data!!.list.isNotEmpty()) {
            adapter.addData(data.list)
        } else if (adapter.data.size == 0) {
            binding.xrvEvidence.setVisibilityEmptyView(View.VISIBLE)
            binding.xrvEvidence.showEmptyView(
                R.drawable.img_data_empty,
                "无证据"
            )
        }

    }

    override fun onEvidenceListError(e: Throwable?, msg: String?) {
        adapter.notifyDataSetChanged()
        // Rows from the last successful load stay, since the adapter is not cleared on error. The
        // current item count is passed along with the message.
        PageHandler.setListEmptyState(
            binding.xrvEvidence, false, msg,
            adapter.data.size, R.drawable.img_data_empty, "无证据"
        )
    }

    override fun showEvidencePdf(data: EvidencePdfModel?) {
        // A null model and a null or empty url both take this path, which shows a toast instead of
        // navigating.
        if (TextUtils.isEmpty(data?.url)) {
            showToast("本证据暂不支持查看证书")
            return
        }
        // Opens the certificate url in the web page route under a fixed title.
        navigate(
            "/home/WebActivity", PageParams()
                .append("pageTitle", "证书")
                .append("webUrl", data?.url)
        )
    }
}

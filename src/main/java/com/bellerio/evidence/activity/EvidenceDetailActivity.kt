package com.bellerio.evidence.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.common.widget.refresh.layout.listener.RefreshListener
import com.bellerio.evidence.databinding.ActivityEvidenceDetailBinding
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.evidence.mvp.DetailPresenter
import evidence.mvp.EvidenceDetailContract
import com.bellerio.media.utils.helper.GSYVideoHelper

@SuppressLint("SetTextI18n")
@Route(path = "/evidence/EvidenceDetailActivity")
class EvidenceDetailActivity : BaseTitleActivity<ActivityEvidenceDetailBinding>(), RefreshListener,
    EvidenceDetailContract.DetailView {

    private val model: EvidenceDetailModel by lazy {
        // Throws if the "bundleBean" extra is missing or not an EvidenceDetailModel, so callers
        // must always pass one under this key.
        intent.getSerializableExtra("bundleBean") as EvidenceDetailModel
    }

    private val presenter: DetailPresenter by lazy { obtainPresenter(DetailPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("保全详情")
            .build()

        val videoView = baseBinding.pvVideo
        // The player is set up before showEvidenceDetail, which may start playback on it.
        GSYVideoHelper.initVideoPlayer(this, videoView, true)
        showEvidenceDetail(model)
    }

    override fun onRefresh() {
        // The refresh indicator is stopped right away, not when the request returns.
        baseBinding.xRefresh.finishRefresh()
        presenter.getEvidenceDetail(model.baoquan)
    }

    override fun onDestroy() {
        super.onDestroy()
        baseBinding.pvAudio.release()
        GSYVideoHelper.releaseVideo()
    }

    override fun onPause() {
        GSYVideoHelper.pauseVideo()
        super.onPause()
        baseBinding.pvAudio.pause()
    }

    override fun onResume() {
        GSYVideoHelper.resumeVideo()
        super.onResume()
    }

    override fun showEvidenceDetail(data: EvidenceDetailModel?) {
        when {
            // On a null String?, equals returns false here, so null data or apptype falls through
            // to the video branch.
            data?.apptype.equals("拍照取证") -> {
                visible(baseBinding.ivShowImg)
                ImageLoader.getInstance().displayImageOnly(baseBinding.ivShowImg, data?.file)
                baseBinding.ivShowImg.setOnClickListener {
                    // The viewer receives a one-element list under "filePath".
                    navigate("/home/ExtendedActivity",
                        PageParams().append(
                            "filePath",
                            listOf(data?.file)
                        )
                    )
                }
            }

            data?.apptype.equals("录音取证") -> {
                visible(baseBinding.pvAudio)
                baseBinding.pvAudio.setDataSource(data?.file)
            }

            else -> {
                visible(baseBinding.rlVideo)
                // An empty file path shows the transcoding placeholder instead of the player, so
                // the non-null assertion below is only reached with a path.
                if (TextUtils.isEmpty(data?.file)) {
                    visible(baseBinding.llTranscoding)
                    gone(baseBinding.pvVideo)
                } else {
                    visible(baseBinding.pvVideo)
                    gone(baseBinding.llTranscoding)
                    GSYVideoHelper.playVideo(data?.file!!)
                }
            }
        }

        baseBinding.tvName.text = data?.title
        val member = AccountHelper.getUserInfo()
        // Requires a logged-in user with a non-null status; a status containing "1" shows the
        // contact name, otherwise the company.
        if (member?.status!!.contains("1")) {
            baseBinding.tvMain.text = member?.contactName
        } else {
            baseBinding.tvMain.text = member?.company
        }
        // Both an empty value and the literal text "null" count as missing and show the
        // placeholder.
        baseBinding.tvAddress.text = if (TextUtils.isEmpty(data?.appAddress) || data?.appAddress.equals("null")) "地址信息未获取" else data?.appAddress
        baseBinding.tvType.text = data?.apptype
        baseBinding.tvDurance.text = data?.timeLength
        baseBinding.tvSize.text = data?.filesize
        baseBinding.tvTag.text = if (TextUtils.isEmpty(data?.label) || data?.label == "null") "暂无" else data?.label
        baseBinding.tvSaveTime.text = data?.saveTime
        baseBinding.tvSave256.text = data?.filehash
        baseBinding.tvSaveSm3.text = data?.chainhash
        baseBinding.tvDeviceName.text = data?.mobileName
        baseBinding.tvDeviceType.text = data?.mobileModel
        baseBinding.tvSystemVersion.text = data?.version
        baseBinding.tvAndroidVersion.text = data?.versionSystem
        baseBinding.tvCpu.text = if (TextUtils.isEmpty(data?.processor) || data?.processor == "null") "未知" else data?.processor
        baseBinding.tvCore.text = if (TextUtils.isEmpty(data?.core) || data?.core == "null") "未知" else data?.core
    }

    override fun initListener() {
        super.initListener()
        baseBinding.xRefresh.setOnRefreshListener(this)
        baseBinding.btnCheck.setOnClickListener {
            presenter.saveEvidenceDetail(model.baoquan)
        }
    }
}

/*
 * Shows one saved evidence record passed in through the intent, choosing a photo, audio or video
 * view by its app type and filling text fields with its metadata. The record is read lazily from
 * the "bundleBean" extra and rendered once in initView. Pull-to-refresh and the check button hand
 * its baoquan value to the presenter. Video playback goes through a shared helper whose init,
 * pause, resume and release follow the activity lifecycle, while the audio player is paused and
 * released directly.
 */
package com.bellerio.evidence.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.common.widget.refresh.layout.listener.OnRefreshListener
import com.bellerio.evidence.databinding.ActivityEvidenceDetailBinding
import com.bellerio.evidence.model.EvidenceDetailModel
import evidence.mvp.EvidenceDetailContract
import evidence.presenter.DetailPresenter
import com.bellerio.media.utils.helper.GSYVideoHelper

@SuppressLint("SetTextI18n")
@Route(path = "/evidence/EvidenceDetailActivity")
class EvidenceDetailActivity : BaseTitleActivity<ActivityEvidenceDetailBinding>(), OnRefreshListener,
    EvidenceDetailContract.DetailView {

    /**
     * Casts the extra directly, so it must be present and of this type when first read.
     */
    private val model: EvidenceDetailModel by lazy {
        intent.getSerializableExtra("bundleBean") as EvidenceDetailModel
    }

    private val presenter: DetailPresenter by lazy { createPresenter(DetailPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("保全详情")
            .build()

        GSYVideoHelper.init(this, binding.pvVideo, true)
        showEvidenceDetail(model)
    }

    override fun onRefresh() {
        // Ends the refresh animation at once instead of waiting for the presenter's result.
        binding.xRefresh.finishRefresh()
        presenter.getEvidenceDetail(model.baoquan)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pvAudio.release()
        GSYVideoHelper.release()
    }

    override fun onPause() {
        GSYVideoHelper.pause()
        super.onPause()
        binding.pvAudio.pause()
    }

    override fun onResume() {
        GSYVideoHelper.resume()
        super.onResume()
    }

    /**
     * Both type checks call equals on a nullable string, so a null record falls to the else branch
     * and is treated as video.
     */
    override fun showEvidenceDetail(data: EvidenceDetailModel?) {
        when {
            data?.apptype.equals("拍照取证") -> {
                showViews(binding.ivShowImg)
                ImageLoader.instance.displayImageOnly(binding.ivShowImg, data?.file)
                binding.ivShowImg.setOnClickListener {
                    navigate("/home/ExtendedActivity",
                        PageParams().append(
                            "filePath",
                            listOf(data?.file)
                        )
                    )
                }
            }

            data?.apptype.equals("录音取证") -> {
                showViews(binding.pvAudio)
                binding.pvAudio.setDataSource(data?.file)
            }

            else -> {
                showViews(binding.rlVideo)
                // A null or empty file path shows the transcoding layout instead of the player, so
                // the non-null assertion below is reached only when a path exists.
                if (TextUtils.isEmpty(data?.file)) {
                    showViews(binding.llTranscoding)
                    hideViews(binding.pvVideo)
                } else {
                    showViews(binding.pvVideo)
                    hideViews(binding.llTranscoding)
                    GSYVideoHelper.play(data?.file!!)
                }
            }
        }

        binding.tvName.text = data?.title
        val member = AccountHelper.getUserInfo()
        // Throws if there is no user info or its status is null; a status containing "1" shows the
        // contact name, any other status shows the company.
        if (member?.status!!.contains("1")) {
            binding.tvMain.text = member?.contactName
        } else {
            binding.tvMain.text = member?.company
        }
        // The literal text "null" is treated like an empty value, and both fall back to a
        // placeholder; the tag, CPU and core fields below follow the same rule.
        binding.tvAddress.text = if (TextUtils.isEmpty(data?.appAddress) || data?.appAddress.equals("null")) "地址信息未获取" else data?.appAddress
        binding.tvType.text = data?.apptype
        binding.tvDurance.text = data?.timeLength
        binding.tvSize.text = data?.filesize
        binding.tvTag.text = if (TextUtils.isEmpty(data?.label) || data?.label == "null") "暂无" else data?.label
        binding.tvSaveTime.text = data?.saveTime
        binding.tvSave256.text = data?.filehash
        binding.tvSaveSm3.text = data?.chainhash
        binding.tvDeviceName.text = data?.mobileName
        binding.tvDeviceType.text = data?.mobileModel
        binding.tvSystemVersion.text = data?.version
        binding.tvAndroidVersion.text = data?.versionSystem
        binding.tvCpu.text = if (TextUtils.isEmpty(data?.processor) || data?.processor == "null") "未知" else data?.processor
        binding.tvCore.text = if (TextUtils.isEmpty(data?.core) || data?.core == "null") "未知" else data?.core
    }

    override fun initListener() {
        super.initListener()
        binding.xRefresh.setOnRefreshListener(this)
        binding.btnCheck.setOnClickListener {
            presenter.getEvidencePdf(model.baoquan)
        }
    }
}

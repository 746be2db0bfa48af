/*
 * Shows one evidence record passed in the intent, previews its file by type, fills in a location
 * when the record has no address, and sends the record on when the save button is pressed.
 * initData resolves the lazy model and supplement flag, checks the file on disk and, for audio and
 * video, recomputes endTime from the media duration. initListener then branches on supplement: new
 * evidence goes to the presenter's submit, while supplemental evidence goes to the presenter, the
 * upload manager or an RxBus event. The View callbacks receive the location result, hash progress
 * and damaged-file signals. A missing file at either stage ends in handleDamagedFile, which
 * deletes the record and closes the screen.
 */
package com.bellerio.evidence.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.base.utils.DateFormatUtil
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.common.utils.helper.EvidenceUploadHelper
import com.bellerio.evidence.databinding.ActivityEvidenceSubmitBinding
import com.bellerio.evidence.dialog.HashDialog
import com.bellerio.evidence.mvp.EvidenceSubmitPresenter
import com.bellerio.evidence.mvp.contract.EvidenceSubmitContract
import com.bellerio.evidence.upload.EvidenceUploadManager
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.MediaFileUtil
import com.bellerio.media.utils.helper.GSYVideoHelper
import java.io.File

@SuppressLint("SetTextI18n")
@Route(path = "/evidence/EvidenceSubmitActivity")
class EvidenceSubmitActivity : BaseTitleActivity<ActivityEvidenceSubmitBinding>(), EvidenceSubmitContract.View {

    // 是否是补充证据
    private val supplement: Boolean by lazy {
        intent.getBooleanExtra("supplement", false)
    }

    // 证据
    private val model: EvidenceDBModel by lazy {
        // Resolved on first access; the cast fails if the extra is absent or holds another type.
        intent.getSerializableExtra("bundleBean") as EvidenceDBModel
    }

    // P层
    private val presenter: EvidenceSubmitPresenter by lazy {
        createPresenter(EvidenceSubmitPresenter::class.java)
    }

    // 显示获取hash信息dialog
    private val hashDialog: HashDialog by lazy { HashDialog(this) }

    override fun initData() {
        super.initData()
        // 设置标题
        titleBuilder.setTitle("取证详情").build()

        // 初始化视频播放器
        GSYVideoHelper.init(this@EvidenceSubmitActivity, binding.pvVideo, true)

        // 验证地址是否存在 存在直接显示地址
        if (TextUtils.isEmpty(model.address)) {
            // 锁定提交按钮3秒钟
            throttle(3000, binding.btnSave)
            // 请求地址信息
            presenter.requestLocation()
        } else {
            binding.tvAddress.text = model.address
        }

        //取证文件是否存在
        val path = model.filePath ?: ""
        // Whether this file exists decides between showing the preview and treating the evidence
        // as damaged.
        val file = File(path)
        if (file.exists()) {
            // The last segment after splitting on "/" is shown as the name, so "/sdcard/ev/a.mp4"
            // gives "a.mp4".
            val segments = path.split("/".toRegex()).toTypedArray()
            // 显示文件名
            binding.tvName.text = segments[segments.size - 1]
            // 显示文件大小
            binding.tvSize.text = MediaFileUtil.getFormatSize(file.length())
            // 显示文件类型
            when (model.fileType) {
                "2" -> {
                    // 重置结束时间
                    model.endTime = model.startTime + MediaFileUtil.getDuration(path) * 1000
                    // The duration is scaled by 1000 before it is added, so if getDuration returns
                    // 12, endTime ends up 12000 past startTime.
                    binding.tvType.text = "录音取证"
                    showViews(binding.pvAudio)
                    binding.pvAudio.setDataSource(path)
                }
                "3", "4" -> {
                    // 重置结束时间
                    model.endTime = model.startTime + MediaFileUtil.getDuration(path) * 1000
                    binding.tvType.text =
                        if (model.fileType == "3")
                            "录像取证"
                        else
                            "录屏取证"
                    showViews(binding.pvVideo)
                    GSYVideoHelper.play(path)
                }
                "1" -> {
                    binding.tvType.text = "照片取证"
                    showViews(binding.ivShowImg)
                    ImageLoader.instance.displayImageOnly(binding.ivShowImg, path)
                    binding.ivShowImg.setOnClickListener {
                        // Tapping the photo opens the extended view with a one-element list
                        // holding this path.
                        navigate("/home/ExtendedActivity", PageParams().append("filePath", listOf(path)))
                    }
                }
            }
            // 显示时间
            binding.tvCreateTime.text =
                DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", model.startTime)

            // For supplemental evidence the saved label is shown but cannot be edited.
            if (supplement) {
                // 补充证据
                binding.etTag.isEnabled = false
                binding.etTag.setText(model.label)
                binding.btnSave.text = "重新上传证据"
            }
        } else {
            handleDamagedFile()
        }
    }

    private fun handleDamagedFile() {
        showToast("文件已损坏，请重新取证")
        // Deletes the stored record by id before closing; the non-null assertion throws if the id
        // is null.
        EvidenceUploadHelper.delete(model.id!!)
        this@EvidenceSubmitActivity.finish()
    }

    override fun initListener() {
        super.initListener()
        binding.btnSave.setOnClickListener {
            // 设置事件标签
            model.label = getInputText(binding.etTag)
            // New evidence is checked on disk again at click time, because the file may have gone
            // since initData ran.
            if (!supplement) {
                // 新事件取证，验证取证文件是否存在
                if (!(File(model.filePath).exists())) {
                    handleDamagedFile()
                } else {
                    // 保存信息
                    presenter.submit(model)
                }
            } else {
                // 验证额外的扩展数据信息是否存在
                val uploadModel = EvidenceUploadHelper.findUpload(model.id)
                if (uploadModel != null) {
                    // 验证文件是否存在
                    if (!(File(model.id).exists())) {
                        // When no file exists at model.id, the stored baoquan is handed to the
                        // presenter instead of the background upload manager.
                        presenter.upload(uploadModel.baoquan)
                    } else {
                        // 开始任务上传
                        EvidenceUploadManager.upload(model.id, model.fileType, uploadModel.baoquan, uploadModel.extrasJson)
                        showToast("上传中，请勿退出应用后台")
                        this@EvidenceSubmitActivity.finish()
                    }
                } else {
                    // With no stored upload data, an update event is posted on RxBus and the
                    // screen closes without uploading here.
                    RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_EVIDENCE_EXTRAS_UPDATE"))
                    showToast("上传中，请勿退出应用后台")
                    this@EvidenceSubmitActivity.finish()
                }
            }
        }
    }

    override fun showHashProgress(show: Boolean) {
        // Used by the presenter to toggle the hash dialog; hideHashProgress hides it directly
        // instead.
        hashDialog.isShown = show
    }

    override fun onFileDamaged() {
        handleDamagedFile()
    }

    override fun onLocationResult(mapModel: MapModel) {
        // The stored address adds latitude and longitude in full-width brackets, e.g.
        // "X（纬度：30.1，经度：120.2）", while the label shows only the plain address.
        model.address = "${mapModel.address}（纬度：${mapModel.latitude}，经度：${mapModel.longitude}）"
        binding.tvAddress.text = mapModel.address
    }

    override fun hideHashProgress() {
        hashDialog.hide()
    }

    override fun onDestroy() {
        // Releases both players and stops location updates, so a pending location request does not
        // outlive the screen.
        super.onDestroy()
        binding.pvAudio.release()
        GSYVideoHelper.release()
        LocationUtil.instance.stopLocation()
    }

    override fun onPause() {
        // Video is paused before the superclass call and audio after it; onResume resumes only the
        // video player.
        GSYVideoHelper.pause()
        super.onPause()
        binding.pvAudio.pause()
    }

    override fun onResume() {
        GSYVideoHelper.resume()
        super.onResume()
    }
}

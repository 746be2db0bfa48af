/*
 * Captures a photo as evidence and hands it to an evidence submission screen. Tapping take asks
 * the presenter to sync system time, and the presenter calls back onShootingStart with a
 * timestamp, which triggers CameraHelper.takePicture. When the picture is saved, it is previewed
 * and a ten-second countdown runs; either the countdown ending or the save button navigates on
 * with the file path, shooting time and address. The address comes from the presenter's location
 * request through setLocationInfo. The picture-taking dialog is shown and hidden through the
 * TimeSyncView callbacks.
 */
package com.bellerio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityShotBinding
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import com.bellerio.media.utils.helper.CameraHelper
import com.bellerio.media.utils.helper.PictureCallback
import app.config.AppConfig
import app.core.common.util.file.ApkIntents
import app.core.home.dialog.ShotDialog
import app.home.presenter.TimeSyncPresenter
import app.home.presenter.contract.TimeSyncContract.TimeSyncView
import java.io.File

@Route(path = "/home/ShotActivity")
@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class ShotActivity : BaseActivity<ActivityShotBinding>(), View.OnClickListener, TimeSyncView {
    private val presenter by lazy { createPresenter(TimeSyncPresenter::class.java) }
    private val shotDialog by lazy { ShotDialog(this) }

    /**
     * Runs for 10000 ms and ticks every 1000 ms. Each tick shows whole remaining seconds, so 9500
     * ms displays 9. When it finishes, the photo is submitted automatically.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTime.text = "请尽快上链保全\n倒计时${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                goToSubmit()
            }
        }
    }

    /**
     * Passing true returns to the live camera and cancels the countdown. Passing false shows the
     * preview and restarts the countdown, with the label preset to 10 seconds so the text is right
     * before the first tick.
     */
    private fun setSubmitMode(isSubmit: Boolean) {
        if (isSubmit) {
            hideViews(binding.ivShowImg, binding.llSave)
            showViews(binding.camera, binding.rlTake)
            countDownTimer.cancel()
        } else {
            hideViews(binding.camera, binding.rlTake)
            showViews(binding.ivShowImg, binding.llSave)
            binding.tvTime.text = "请尽快上链保全\n倒计时${10}秒"
            countDownTimer.start()
        }
    }

    /**
     * Switching back to the camera view first cancels the countdown, so it cannot fire again after
     * navigating. The shooting time fills both time arguments, and the file path fills both path
     * arguments.
     */
    private fun goToSubmit() {
        setSubmitMode(true)
        navigate(
            "/evidence/EvidenceSubmitActivity", PageParams()
                .append("bundleBean", EvidenceDBModel(filePath, 60, shootingTime, shootingTime, filePath, address, "1"))
                .append("supplement", false)
                .append("requestCode", 10000)
        )
    }

    /**
     * These hold the current capture's data. The address stays empty if location has not arrived
     * when the photo is submitted.
     */
    private var filePath = ""
    private var address = ""
    private var shootingTime = 0L

    override fun initView() {
        super.initView()
        statusBar().setTransparent(false)
        // Pushes the title bar down by the status bar height, because the status bar is
        // transparent.
        binding.rlTitle.layoutParams = (binding.rlTitle.layoutParams as RelativeLayout.LayoutParams)
            .apply { topMargin = AppConfig.statusBarHeight }
        CameraHelper.init(this, binding.camera)

    }

    override fun showShotDialog(flag: Boolean) {
        shotDialog.show(flag)
    }

    override fun setLocationInfo(model: MapModel) {
        // For example, address "X" at latitude 1.5 and longitude 2.5 gives "X（纬度：1.5，经度：2.5）".
        address = model.address + "（纬度：" + model.latitude + "，经度：" + model.longitude + "）"
    }

    override fun onShootingStart(millisecond: Long) {
        shootingTime = millisecond
        // Take and switch stay disabled until a picture callback re-enables them, which blocks
        // overlapping captures.
        binding.btnTake.isEnabled = false
        binding.ivSwitch.isEnabled = false
        CameraHelper.takePicture()
    }

    override fun hideShotDialog() {
        shotDialog.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks the result code, not the request code; 10000 from the submit screen closes
        // this activity too.
        if (resultCode == 10000) {
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_main_left -> {
                finish()
            }
            R.id.tv_cancel -> {
                // Deletes the discarded photo and goes back to the camera. filePath keeps the old
                // path until the next capture.
                ApkIntents.delete(filePath)
                setSubmitMode(true)
            }
            R.id.tv_save -> {
                goToSubmit()
            }
            R.id.btn_take -> {
                presenter.syncSystemTime()
            }
            R.id.iv_switch -> {
                throttle(1000, binding.ivSwitch)
                CameraHelper.switchCamera()
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        LocationUtil.instance.stopLocation()
    }

    override fun initData() {
        super.initData()
        presenter.requestLocation()
    }

    override fun initListener() {
        super.initListener()
        setOnClickListeners(
            this,
            binding.tvCancel,
            binding.tvSave,
            binding.btnTake,
            binding.ivSwitch,
            binding.llMainLeft
        )
        // Both outcomes hide the dialog and re-enable the buttons. Success also shows the preview
        // and starts the countdown, while failure stays on the camera.
        CameraHelper.setCameraListener(object : PictureCallback() {
            override fun onPictureSaved(pictureFile: File) {
                super.onPictureSaved(pictureFile)
                hideShotDialog()
                filePath = pictureFile.path
                ImageLoader.instance.displayImageOnly(binding.ivShowImg, filePath)
                binding.btnTake.isEnabled = true
                binding.ivSwitch.isEnabled = true
                setSubmitMode(false)
            }

            override fun onPictureFailed() {
                super.onPictureFailed()
                hideShotDialog()
                showToast("操作失败,请重试")
                binding.btnTake.isEnabled = true
                binding.ivSwitch.isEnabled = true
                setSubmitMode(true)
            }
        })
    }

}

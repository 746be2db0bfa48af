/*
 * One instruction screen for three evidence kinds, chosen by the requestId extra. The title, the
 * text and the button's route all switch on it, and any value other than "2" or "4", or a missing
 * one, takes the video branch. The button opens the chosen recording screen with requestCode
 * 10000.
 */
package com.bellerio.home.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.base.page.PageParams
import com.bellerio.home.databinding.ActivityTipsBinding

/** The tips before a recording: requestId "3" video, "2" audio, "4" screen; the button opens that kind's screen. */
@Route(path = "/home/TipsActivity")
class TipsActivity : BaseTitleActivity<ActivityTipsBinding>() {
    /**
     * Read from the intent on first use; null when the extra is missing.
     */
    private val requestId by lazy { intent.getStringExtra("requestId") }

    override fun initTitleBar() {
        super.initTitleBar()
        // Shows the matching title for the chosen kind.
        titleBuilder.setTitle(
            when (requestId) {
                "2" -> "录音取证"
                "4" -> "录屏取证"
                else -> "录像取证"
            }
        ).build()
    }

    override fun initView() {
        super.initView()
        // Sets the instruction text for the same kind as the title.
        binding.tvContainer.text = when (requestId) {
            "2" -> "录音取证将通过麦克风录制现场声音，并同步服务器时间与位置信息。录制时长不少于10秒，最长60分钟。"
            "4" -> "录屏取证将录制手机屏幕内容。开始前将检测网络、系统与应用的安全环境，全部通过后方可开始录屏。"
            else -> "录像取证将通过摄像头录制现场视频，并同步服务器时间与位置信息。录制时长不少于10秒，最长60分钟。"
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener {
            // Picks the route of the recording screen that matches the kind.
            val path = when (requestId) {
                "2" -> "/home/RecordActivity"
                "4" -> "/home/ScreenActivity"
                else -> "/home/VideoTapeActivity"
            }
            // Passes requestCode 10000, the same code the recording screens hand back when
            // evidence is submitted.
            navigate(path, PageParams().append("requestCode", 10000))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A 10000 result from the recording screen is passed up and closes this screen too.
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }
}

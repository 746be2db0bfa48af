package com.bellerio.media.utils.helper

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.lang.ref.WeakReference

/**
 * Drives the screen's one video player: init it once, then play a path, pause/resume with the
 * screen and release it when the screen goes.
 */
object GSYVideoHelper {
    private var playerRef: WeakReference<StandardGSYVideoPlayer>? = null
    private val player get() = playerRef?.get()

    /** With fullscreen the player's fullscreen button turns the screen to landscape and back. */
    @JvmStatic
    @JvmOverloads
    fun init(activity: Activity, player: StandardGSYVideoPlayer, fullscreen: Boolean = false) {
        playerRef = WeakReference(player)
        player.backButton.visibility = View.GONE
        player.fullscreenButton.visibility = if (fullscreen) View.VISIBLE else View.GONE
        player.fullscreenButton.setOnClickListener {
            activity.requestedOrientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    @JvmStatic
    fun play(path: String) {
        player?.setUp(path, true, "")
        player?.startPlayLogic()
    }

    @JvmStatic
    fun pause() {
        player?.onVideoPause()
    }

    @JvmStatic
    fun resume() {
        player?.onVideoResume()
    }

    @JvmStatic
    fun release() {
        player?.release()
    }
}

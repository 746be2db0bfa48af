/*
 * Fluent setter for one Activity's status bar. Each call changes the window at once and returns
 * the builder, so calls can be chained, and a later call overrides an earlier one that touches the
 * same setting.
 */
package app.titlebar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * The status bar of one Activity: its colour, dark or light icons, transparent or hidden.
 */
class StatusBarBuilder(private val activity: Activity) {

    fun setColor(color: Int): StatusBarBuilder {
        activity.window.statusBarColor = color
        return this
    }

    @Suppress("DEPRECATION")
    fun setDark(isDark: Boolean): StatusBarBuilder {
        val decorView = activity.window.decorView
        // Only the light-status-bar bit changes. OR sets it, giving dark icons for a light
        // background, and AND with its inverse clears it, giving light icons, so every other
        // visibility flag is kept.
        decorView.systemUiVisibility = if (isDark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return this
    }

    /** Lets the content run under a transparent status bar. */
    @Suppress("DEPRECATION")
    fun setTransparent(isDark: Boolean): StatusBarBuilder {
        val decorView = activity.window.decorView
        // These layout flags are OR-ed in and never cleared here, so the content keeps drawing
        // under the status bar after a later setColor.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setColor(Color.TRANSPARENT)
        return setDark(isDark)
    }

    fun hideStatusBar(): StatusBarBuilder {
        // FLAG_FULLSCREEN hides the bar at the window level, independent of the visibility flags
        // above. showStatusBar clears the same flag.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return this
    }

    fun showStatusBar(): StatusBarBuilder {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return this
    }
}

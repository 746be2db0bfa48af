package com.bellerio.common.base

import android.view.View

/**
 * View helpers that BaseActivity and BaseFragment share.
 */
interface ViewActions {
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    /** Disables the view for ms milliseconds against double taps. */
    fun throttle(ms: Long, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, ms)
    }

    fun showViews(vararg views: View) {
        views.forEach { it.visibility = View.VISIBLE }
    }

    fun hideViews(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }
}

package com.bellerio.evidence

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bellerio.common.widget.xrecyclerview.XRecyclerView
import org.robolectric.Shadows.shadowOf

/** A finger pulling the refresh layout down (refresh) or up at the end of the list (load more). */
fun pull(layout: View, down: Boolean = true) {
    val t = SystemClock.uptimeMillis()
    val (from, to) = if (down) 50f to 550f else 550f to 50f
    listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to,
        MotionEvent.ACTION_UP to to).forEach { (action, y) ->
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Scrolls the list to its last row, then pulls up. */
fun loadMore(list: XRecyclerView) {
    list.recyclerView.scrollToPosition(list.recyclerView.adapter!!.itemCount - 1)
    shadowOf(Looper.getMainLooper()).idle()
    pull(list.recyclerView.parent as View, down = false)
}

/** The list's empty view text, or null while it is hidden. */
fun emptyText(list: XRecyclerView): String? =
    list.findViewById<View>(R.id.ll_container).takeIf { it.visibility == View.VISIBLE }
        ?.findViewById<android.widget.TextView>(R.id.tv_empty)?.text?.toString()

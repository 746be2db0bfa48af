package com.bellerio.evidence

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellerio.common.widget.xrecyclerview.XRecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A finger pulling the refresh layout down (refresh) or up at the end of the list (load more). */
fun pull(layout: View, down: Boolean = true) {
    val t = SystemClock.uptimeMillis()
    val (from, to) = if (down) 10f to 300f else 300f to 10f
    listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to,
        MotionEvent.ACTION_UP to to).forEach { (action, y) ->
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Scrolls the list to its last row, then pulls up. */
fun loadMore(list: XRecyclerView) {
    scrollTo(list.recyclerView, list.recyclerView.adapter!!.itemCount - 1)
    pull(list.recyclerView.parent as View, down = false)
}

/** Scrolls a list to a row and lays it out. */
fun scrollTo(list: RecyclerView, pos: Int) {
    list.scrollToPosition(pos)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** The list's empty view text, or null while it is hidden. */
fun emptyText(list: XRecyclerView): String? =
    list.findViewById<View>(R.id.ll_container).takeIf { it.visibility == View.VISIBLE }
        ?.findViewById<android.widget.TextView>(R.id.tv_empty)?.text?.toString()

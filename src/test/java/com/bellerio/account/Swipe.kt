package com.bellerio.account

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/** A finger drag on the view: down in its middle, moved by dy (positive = pull down), then up. */
fun swipe(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val x = view.width / 2f
    val y = view.height / 2f
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
        .forEachIndexed { i, (action, d) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, x, y + d, 0)) }
}

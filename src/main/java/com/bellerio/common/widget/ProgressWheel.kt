/*
 * Draws a 270-degree arc whose animation runs through onDraw itself: while spinning, each draw
 * advances the start angle and posts the next frame. spin() and stopSpinning() only flip the flag
 * and request one redraw.
 */
package com.bellerio.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A spinning arc for the loading dialog: isSpinning() tells whether it spins, spin() starts it, stopSpinning()
 * stops it.
 */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 6 dp, for example 12 px at density 2.
        strokeWidth = 6 * resources.displayMetrics.density
        color = 0xFF1E2B8E.toInt()
    }
    private val bounds = RectF()
    private var spinning = false
    private var angle = 0f

    fun isSpinning(): Boolean = spinning

    fun spin() {
        spinning = true
        invalidate()
    }

    fun stopSpinning() {
        spinning = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the arc by the whole stroke width so the stroke stays inside the view's edges.
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        if (spinning) {
            // The angle advances 10 degrees per frame; the modulo keeps it in 0 to 359, so 350
            // becomes 0.
            angle = (angle + 10) % 360
            postInvalidateOnAnimation()
        }
    }
}

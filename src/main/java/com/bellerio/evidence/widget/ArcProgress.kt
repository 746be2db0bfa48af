/*
 * Draws a grey 270° track and, over it, a colored arc covering progress percent of that track,
 * with "N%" centered inside. Setting progress clamps the value and invalidates the view, so onDraw
 * repaints with the new value.
 */
package com.bellerio.evidence.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** An arc filled to progress (0-100) with the percentage in its middle. */
class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * One Paint is reused for both arcs and the text. onDraw switches its style and color before
     * each draw. The stroke is 4dp converted to pixels by density, and center alignment makes
     * drawText's x the text's middle.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * resources.displayMetrics.density; textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    var progress = 0
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            // invalidate schedules onDraw, so a new value shows on the next frame.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Insetting the rectangle by the stroke width keeps the thick stroke from being clipped at
        // the view's edges.
        val inset = paint.strokeWidth
        rect.set(inset, inset, width - inset, height - inset)
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        // The arc starts at 135°, measured clockwise from three o'clock, and sweeps 270°. This
        // leaves a 90° gap centered at the bottom.
        canvas.drawArc(rect, 135f, 270f, false, paint)
        paint.color = Color.parseColor("#3D81F2")
        // The sweep is computed in floats: progress 40 gives 270f*40/100 = 108°.
        canvas.drawArc(rect, 135f, 270f * progress / 100, false, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = height / 4f
        // The text size is a quarter of the height. The baseline is lowered by a third of the text
        // size so the digits sit near the vertical center.
        canvas.drawText("$progress%", width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}

/*
 * Crops a Glide bitmap around its center to the output's aspect ratio and draws it with rounded
 * corners into a pooled bitmap. transform first finds the largest centered crop matching
 * outWidth:outHeight, then scales the radius to that crop, then paints the source through a
 * translated shader. Corners flagged through setExceptCorners are repainted square afterwards. The
 * flags persist between calls, so they must be set before the transformation runs.
 */
package app.ui.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class RoundedCornersTransformation(
        context: Context,
        private var radius: Float) : Transformation<Bitmap> {

    private val bitmapPool: BitmapPool

    private var exceptLeftTop: Boolean = false
    private var exceptRightTop: Boolean = false
    private var exceptLeftBottom: Boolean = false
    private var exceptRightBottom: Boolean = false

    init {
        this.bitmapPool = Glide.get(context).bitmapPool
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()

        var finalWidth = source.width
        var finalHeight = source.height
        // A wider output keeps the full source width first: a 1000×500 source with a 200×100
        // output gives scale 0.5 and a 1000×500 crop. If that height exceeds the source, the
        // height is kept and the width is derived instead.
        if (outWidth > outHeight) {
            val scale = outHeight.toFloat() / outWidth.toFloat()
            finalWidth = source.width
            finalHeight = (source.width * scale).toInt()
            if (finalHeight > source.height) {
                finalHeight = source.height
                finalWidth = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            val scale = outWidth.toFloat() / outHeight.toFloat()
            finalWidth = (source.height * scale).toInt()
            finalHeight = source.height
            if (finalWidth > source.width) {
                finalWidth = source.width
                finalHeight = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {
            // A square output takes a square of the shorter source side.
            finalWidth = minOf(source.width, source.height)
            finalHeight = finalWidth
        }

        // The radius is given in output pixels, so it is scaled to the cropped bitmap. In the
        // example above, 500/100 multiplies it by 5. The stored radius stays as given.
        val radius = this.radius * finalHeight.toFloat() / outHeight

        // A pooled bitmap of the exact size and config is reused when available, otherwise a new
        // one is allocated.
        var bitmap = bitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap!!)
        val paint = Paint()

        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // These offsets are half the excess on each axis, and translating the shader by their
        // negatives centers the crop. For example, a 1000×800 source cropped to 1000×500 draws
        // rows 150 to 650.
        val dx = (source.width - finalWidth) / 2
        val dy = (source.height - finalHeight) / 2
        if (dx != 0 || dy != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-dx).toFloat(), (-dy).toFloat())
            shader.setLocalMatrix(matrix)
        }

        paint.shader = shader
        paint.isAntiAlias = true

        val rect = RectF(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        // Corners marked as excepted are painted square over the rounded ones
        if (exceptLeftTop) {
            // Each square is radius×radius and uses the same shader paint, so it covers the
            // rounded arc with source pixels.
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (exceptRightTop) {
            canvas.drawRect((canvas.width).toFloat() - radius, 0f, (canvas.width).toFloat(), radius, paint)
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0f, (canvas.height).toFloat() - radius, radius, (canvas.height).toFloat(), paint)
        }
        if (exceptRightBottom) {
            canvas.drawRect((canvas.width).toFloat() - radius, (canvas.height).toFloat() - radius, (canvas.width).toFloat(), (canvas.height).toFloat(), paint)
        }

        // Wrapping the bitmap with the pool lets Glide return it to the pool when the resource is
        // released.
        return BitmapResource.obtain(bitmap, bitmapPool)!!
    }

    fun setExceptCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }
}

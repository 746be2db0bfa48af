/*
 * Displays a Glide bitmap in an ImageView, then sets the view's layout height to match the
 * bitmap's aspect ratio at the view's current width.
 */
package app.ui.transform

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class ImageViewBitmapTarget(target: ImageView) : ImageViewTarget<Bitmap>(target) {

    var imageView: ImageView = target

    override fun setResource(resource: Bitmap?) {
        view.setImageBitmap(resource)

        val rate = 0.1

        val bitmapWidth = (resource?.width ?:0)
        val bitmapHeight = (resource?.height ?:0)

        val fixedWidth = (imageView.width*rate).toFloat()

        // The rate cancels out, so a 200×100 bitmap in a 400-wide view gives 100×400/200 = 200.
        val viewHeight = (bitmapHeight * (fixedWidth/(bitmapWidth* rate).toFloat())).toInt()

        val layoutParam = imageView.layoutParams
        if (layoutParam != null) {
            layoutParam.height = viewHeight
        }

        imageView.layoutParams = layoutParam
    }

}

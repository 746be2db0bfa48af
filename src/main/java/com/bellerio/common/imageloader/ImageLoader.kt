/*
 * Wraps Glide behind IImageLoader as one lazily created instance, turning each display call into a
 * Glide request bound to the target view's context. Several methods only fill in defaults and
 * delegate: displayImage goes to displayPlaceholderImage, displayImageOnly goes through
 * displayImageWithError to displayImageWithPlaceholder, and the rounded variants pass errorId 0.
 * Apart from the instance itself, nothing is kept between calls; Glide owns the caches that the
 * last three members clear or locate.
 */
package com.bellerio.common.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.transform.ImageViewBitmapTarget
import app.ui.transform.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bellerio.common.BaseApplication
import com.bellerio.common.imageloader.glide.callback.GlideRequestListener
import common.imageloader.loader.IImageLoader
import com.bellerio.common.R
import java.io.File

class ImageLoader private constructor() : IImageLoader {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so the first access from any thread creates
         * the single instance and later accesses reuse it.
         */
        private val lazyInstance = lazy { ImageLoader() }

        @JvmStatic
        val instance: ImageLoader
            get() = lazyInstance.value
    }
    
    /**
     * Passes 0 as the error resource id, so only the radius and the normal placeholder shape this
     * load.
     */
    override fun displayRoundedImage(view: ImageView, url: String?, roundingRadius: Int) {
        displayImageWithSize(view, url, 0, roundingRadius)
    }

    /**
     * The circle crop applies to the loaded image, while the round placeholder shows until the
     * load finishes and errorId shows if it fails.
     */
    override fun displayPlaceholderImage(view: ImageView, url: String?, errorId: Int) {
        Glide.with(view.context).load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.shape_loading_round)
            .error(errorId).dontAnimate().into(view)
    }

    override fun displayImageWithOverride(view: ImageView, url: String?, roundingRadius: Int, overRide: BooleanArray) {
        displayImageWithOverrideSize(view, url, 0, roundingRadius, overRide)
    }

    /**
     * overRide needs at least four entries; indexes 0 to 3 go to setExceptCorners in that order,
     * and a shorter array throws ArrayIndexOutOfBoundsException before any request starts.
     */
    override fun displayImageWithOverrideSize(view: ImageView, url: String?, errorId: Int, roundingRadius: Int, overRide: BooleanArray) {
        val transformation = RoundedCornersTransformation(view.context, roundingRadius.toFloat())
        transformation.setExceptCorners(
            overRide[0],
            overRide[1],
            overRide[2],
            overRide[3]
        )
        Glide.with(view.context).load(url)
            .transform(transformation)
            .placeholder(R.drawable.shape_loading_normal)
            .error(errorId).dontAnimate().into(view)
    }

    override fun displayImageWithSize(view: ImageView, url: String?, errorId: Int, roundingRadius: Int) {
        // RoundedCorners takes its radius in pixels, for example 8 rounds each corner by 8 px of
        // the decoded bitmap.
        Glide.with(view.context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
            .placeholder(R.drawable.shape_loading_normal)
            .error(errorId).dontAnimate().into(view)
    }

    override fun displayImage(view: ImageView, url: String?) {
        displayPlaceholderImage(view, url, R.drawable.shape_loading_round)
    }

    override fun displayImageOnly(view: ImageView, url: String?) {
        displayImageWithError(view, url,0)
    }

    override fun displayImageNoPlaceholder(view: ImageView, url: String?) {
        // Glide's frame value is in microseconds, so for a video URL the frame one second in is
        // shown, center-cropped.
        val options = RequestOptions()
            .frame(1000000L).centerCrop()
        // These options become defaults of the RequestManager for this context, so later loads
        // through that manager also get them.
        Glide.with(view.context).applyDefaultRequestOptions(options).load(url).dontAnimate().into(view)
    }

    override fun displayZoomImage(view: ImageView, url: String?, listener: GlideRequestListener<Bitmap>?) {
        // asBitmap makes the listener receive a Bitmap, and ImageViewBitmapTarget puts the result
        // into the view.
        Glide.with(view.context).asBitmap().load(url).placeholder(R.drawable.shape_loading_normal2)
            .dontAnimate()
            .listener(listener)
            .into(ImageViewBitmapTarget(view))
    }

    override fun displayImageWithError(view: ImageView, url: String?, errorId: Int) {
        displayImageWithPlaceholder(view, url, R.drawable.shape_loading_normal, errorId, null)
    }

    override fun displayImageWithPlaceholder(view: ImageView, url: String?, placeholderId: Int, errorId: Int, listener: GlideRequestListener<Drawable>?) {
        Glide.with(view.context).load(url)
            .placeholder(placeholderId)
            .error(errorId).dontAnimate().listener(listener).into(view)
    }

    override fun displayDrawableImage(view: ImageView, url: String?, listener: GlideRequestListener<Drawable>?) {
        displayImageWithPlaceholder(view, url, R.drawable.shape_loading_normal, 0, listener)
    }

    override fun downloadImage(context: Context, url: String?, width: Int, height: Int, listener: GlideRequestListener<File>?) {
        // The future returned by submit is not kept, so the file reaches the caller only through
        // the listener.
        Glide.with(context).asFile()
            .load(url)
            .listener(listener)
            .submit(width, height)
    }

    override fun clearDiskCache(context: Context) {
        // Glide does not allow disk cache clearing on the main thread, so it runs on a new thread
        // and this method returns before clearing ends.
        Thread {
            Glide.get(context).clearDiskCache()
        }.start()
    }

    override fun clearMemoryCache(context: Context) {
        // Glide expects memory clearing on the main thread, so callers should invoke this there.
        Glide.get(context).clearMemory()
    }

    override val cacheDir: File?
        get() {
            val c = BaseApplication.instance?.applicationContext
            // The !! throws NullPointerException if BaseApplication.instance or its context is
            // null.
            return Glide.getPhotoCacheDir(c!!)
        }
}

/*
 * Relays Glide load results to the main looper. A subclass gets onReady once, posted at
 * construction, then onResourceLoaded with the resource, or with null when loading failed. Both
 * Glide callbacks return false, so Glide still delivers the result to its target as usual.
 */
package com.bellerio.common.imageloader.glide.callback

import android.os.Looper
import app.kit.common.utils.handler.MainHandler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

abstract class GlideRequestListener<R> : RequestListener<R> {
    private val mainHandler by lazy {
        MainHandler(Looper.getMainLooper())
    }

    /**
     * When the object is built on the main thread, posting defers onReady until after the subclass
     * constructor has finished.
     */
    init {
        mainHandler.post {
            onReady()
        }
    }

    private fun notifyResource(resource: R?) {
        mainHandler.post {
            onResourceLoaded(resource)
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        notifyResource(null)
        return false
    }

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        notifyResource(resource)
        return false
    }

    abstract fun onResourceLoaded(resource: R?)


    abstract fun onReady()
}

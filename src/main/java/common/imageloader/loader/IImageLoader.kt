package common.imageloader.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bellerio.common.imageloader.glide.callback.GlideRequestListener
import java.io.File

/**
 * <pre>
 *     desc   : 图片加载框架接口类
 * </pre>
 */
interface IImageLoader {

    /**
     * 加载普通图片
     */
    fun displayImage(view: ImageView, url: String?)

    /**
     * 加载圆角图片并指定错误图片
     */
    fun displayImageWithSize(view: ImageView, url: String?, errorId: Int, roundingRadius: Int)

    /**
     * 加载普通图片并支持回调
     */
    fun displayDrawableImage(view: ImageView, url: String?, listener: GlideRequestListener<Drawable>? = null)

    /**
     * 加载圆角图片
     */
    fun displayRoundedImage(view: ImageView, url: String?, roundingRadius: Int)

    /**
     * 加载图片
     */
    fun displayImageOnly(view: ImageView, url: String?)

    /**
     * 加载图片
     */
    fun displayImageNoPlaceholder(view: ImageView, url: String?)

    /**
     * 带占位图和错误图片加载并回调
     */
    fun displayImageWithPlaceholder(view: ImageView, url: String?, placeHolder: Int, errorId: Int, loadListener: GlideRequestListener<Drawable>? = null)

    /**
     * 加载图片并指定错误图片
     */
    fun displayPlaceholderImage(view: ImageView, url: String?, errorId: Int)

    /**
     * 带圆角半径和 overRide 参数加载
     */
    fun displayImageWithOverride(view: ImageView, url: String?, roundingRadius: Int, overRide: BooleanArray)

    /**
     * 带错误图片、圆角半径和 overRide 参数加载
     */
    fun displayImageWithOverrideSize(view: ImageView, url: String?, errorId: Int, roundingRadius: Int, overRide: BooleanArray)

    /**
     * 加载图片并指定错误图片
     */

    fun displayImageWithError(view: ImageView, url: String?, errorId: Int)

    /**
     * 下载图片并回调
     */
    fun downloadImage(context: Context, url: String?, width: Int, height: Int, listener: GlideRequestListener<File>?)

    /**
     * 加载图片并回调
     */
    fun displayZoomImage(view: ImageView, url: String?, listener: GlideRequestListener<Bitmap>? = null)

    /**
     * 清除内存缓存
     */
    fun clearMemoryCache(context: Context)

    /**
     * 清除磁盘缓存
     */
    fun clearDiskCache(context: Context)

    /**
     * 获取图片缓存文件目录
     */
    val cacheDir: File?
}

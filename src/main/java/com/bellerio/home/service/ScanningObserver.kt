/*
 * Watches the shared external image collection and, once the image count has grown, reads the file
 * path of the most recently modified image and checks that it decodes as a bitmap. The single
 * lazily built instance keeps the last seen count in imageNum across callbacks. registerObserver
 * starts delivery to onChange and unregisterObserver stops it.
 */
package com.bellerio.home.service

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.provider.MediaStore
import base.image.LogUtils
import com.bellerio.common.BaseApplication

class ScanningObserver : ContentObserver(null) {
    companion object {
        @JvmStatic
        val instance by lazy { ScanningObserver() }
    }

    /**
     * The forced non-null means building the instance throws if the application instance is not
     * yet available.
     */
    private var context: Context = BaseApplication.instance?.applicationContext!!
    private val tag = "ScreenShotObserver"
    /**
     * Image count from the previous onChange; 0 means no baseline has been recorded yet.
     */
    private var imageNum = 0

    /**
     * 注册监听
     */
    fun registerObserver() {
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this
        )
    }

    /**
     * 注销监听
     */
    fun unregisterObserver() {
        context.contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val columns = arrayOf(
            MediaStore.Images.ImageColumns.DATE_ADDED,    // 日期
            MediaStore.Images.ImageColumns.DATA        // 路径
        )
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                "${MediaStore.Images.ImageColumns.DATE_MODIFIED} desc"
            ) ?: return
            //获取一共有多少张图片
            val imageSum = cursor.count
            // Example: the first call sees 40 images, stores 40 and still reads the newest one; a
            // later call seeing 40 or 38 returns early, and one seeing 41 stores 41 and reads.
            if (imageNum == 0) {
                imageNum = imageSum
            } else {
                if (imageNum >= imageSum) {
                    return
                }
            }
            imageNum = imageSum
            // Rows are sorted by DATE_MODIFIED descending, so the first row is the most recently
            // modified image.
            if (cursor.moveToFirst()) {
                val pathIndex =
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val filePath = cursor.getString(pathIndex)
                LogUtils.d(tag, "filePath:$filePath")
                // inJustDecodeBounds reads only the header, and outWidth stays -1 when the file
                // cannot be decoded, so this tests the path without loading pixels.
                val options = BitmapFactory.Options().apply { this.inJustDecodeBounds = true }
                BitmapFactory.decodeFile(filePath, options)
                if (options.outWidth != -1) {
                    LogUtils.d(tag, "发送生成图片的路径广播")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

package com.bellerio.media.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import java.util.Locale

/** Storage and media-file facts for the recording screens. */
object MediaFileUtil {
    private const val MIN_FREE = 100L * 1024 * 1024

    /** True when the app's storage has at least 100 MB free for a recording. */
    @JvmStatic
    fun spaceScanning(context: Context): Boolean = (context.getExternalFilesDir(null) ?: context.filesDir).usableSpace >= MIN_FREE

    /** A size in bytes as "512B", "1.50KB", "2.00MB" or "1.20GB". */
    @JvmStatic
    fun getFormatSize(size: Long): String {
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        for (unit in arrayOf("KB", "MB")) {
            if (value < 1024) return String.format(Locale.US, "%.2f%s", value, unit)
            value /= 1024
        }
        return String.format(Locale.US, "%.2fGB", value)
    }

    /** The audio or video file's duration in whole seconds, 0 when it cannot be read. */
    @JvmStatic
    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }
}

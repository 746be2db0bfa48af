/*
 * Rounds a width or height up to the next fixed size bucket, with a separate scale for each
 * dimension.
 */
package app.util

object ImageSizes {
    @JvmStatic
    fun bucketWidth(width: Int): Int {
        // For example, 500 falls in 481–720 and returns 720, and anything above 1080 jumps to
        // 3840.
        return when {
            width <= 240 -> 240
            241 <= width && width <= 320 -> 320
            321 <= width && width <= 480 -> 480
            481 <= width && width <= 720 -> 720
            721 <= width && width <= 1080 -> 1080
            else -> 3840
        }
    }

    @JvmStatic
    fun bucketHeight(height: Int): Int {
        return when {
            height <= 320 -> 320
            321 <= height && height <= 480 -> 480
            481 <= height && height <= 800 -> 800
            801 <= height && height <= 1280 -> 1280
            1281 <= height && height <= 1920 -> 1920
            else -> 2160
        }
    }
}

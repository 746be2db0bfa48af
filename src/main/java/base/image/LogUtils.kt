/*
 * Passes a debug message straight to Log.d under the given tag.
 */
package base.image

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

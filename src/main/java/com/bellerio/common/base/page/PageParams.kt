package com.bellerio.common.base.page

import android.os.Bundle
import java.io.Serializable

/**
 * The extras handed to a route's screen. "requestCode" (an Int) starts the screen for a result.
 */
class PageParams {
    val bundle = Bundle()

    fun append(key: String, value: Any?): PageParams {
        when (value) {
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            // Lists travel as ArrayList, the form the receiving screens read back.
            is List<*> -> bundle.putSerializable(key, ArrayList(value))
            is Serializable -> bundle.putSerializable(key, value)
            null -> bundle.putSerializable(key, null)
        }
        return this
    }
}

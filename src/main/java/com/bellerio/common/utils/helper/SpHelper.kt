/*
 * Reads and writes the private "app_config" preferences of the running Application. put stores
 * Boolean, Int and Long by their type and anything else as its toString, and writes synchronously
 * with commit.
 */
package com.bellerio.common.utils.helper

import android.content.Context
import android.content.SharedPreferences
import com.bellerio.common.BaseApplication

/**
 * The app's stored settings (SharedPreferences).
 */
object SpHelper {
    private val preferences: SharedPreferences
        get() = BaseApplication.instance!!.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.commit()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    /**
     * Returns null for a missing key; a key stored as a Boolean, Int or Long makes this throw.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }
}

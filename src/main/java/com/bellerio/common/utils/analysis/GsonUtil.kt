/*
 * Parses JSON into any reflected Type with one shared Gson instance.
 */
package com.bellerio.common.utils.analysis

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}

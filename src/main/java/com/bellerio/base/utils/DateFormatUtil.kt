/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale, using a new
 * formatter on each call.
 */
package com.bellerio.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    @JvmStatic
    fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}

package com.bellerio.common.base.page

import android.text.TextUtils
import android.widget.Toast
import com.bellerio.common.BaseApplication

/**
 * Shows a request's outcome to the user.
 */
object PageHandler {
    @JvmStatic
    fun doResponse(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        BaseApplication.instance?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}

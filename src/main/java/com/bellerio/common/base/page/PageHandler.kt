package com.bellerio.common.base.page

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bellerio.common.BaseApplication
import com.bellerio.common.widget.xrecyclerview.XRecyclerView

/**
 * Shows a request's outcome to the user.
 */
object PageHandler {
    @JvmStatic
    fun doResponse(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        BaseApplication.instance?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    /** After a failed load: stops the spinner unless [refreshing], toasts [msg], and shows the empty view when the list holds no rows. */
    @JvmStatic
    fun setListEmptyState(view: XRecyclerView, refreshing: Boolean, msg: String?, count: Int, imageRes: Int, emptyText: String) {
        if (!refreshing) view.finishRefresh()
        doResponse(msg)
        view.visibilityEmptyView = if (count == 0) View.VISIBLE else View.GONE
        if (count == 0) view.showEmptyView(imageRes, emptyText)
    }
}

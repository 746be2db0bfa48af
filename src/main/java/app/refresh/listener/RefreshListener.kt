package app.refresh.listener

import com.bellerio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

/**
 * 刷新接口
 *
 */
interface RefreshListener : SwipeRefreshLayout.j {
    /**
     * Callback c forwards to onRefreshFinished and d to onRefreshStarted; index is ignored.
     */
    override fun c(index: Int) {
        onRefreshFinished()
    }

    override fun d(index: Int) {
        onRefreshStarted()
    }

    fun onRefreshStarted()
    fun onRefreshFinished()
}

package app.refresh.listener

import com.bellerio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

/**
 * 刷新接口
 *
 */
interface RefreshListener : SwipeRefreshLayout.OnPullListener {
    /**
     * onPullUp forwards to onRefreshFinished and onPullDown to onRefreshStarted; index is ignored.
     */
    override fun onPullUp(index: Int) {
        onRefreshFinished()
    }

    override fun onPullDown(index: Int) {
        onRefreshStarted()
    }

    fun onRefreshStarted()
    fun onRefreshFinished()
}

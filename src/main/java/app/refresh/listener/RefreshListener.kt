package app.refresh.listener

import com.bellerio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

/**
 * 刷新接口
 *
 */
interface RefreshListener : SwipeRefreshLayout.OnPullListener {
    /**
     * onPullUp forwards to onLoadMore and onPullDown to onRefreshStarted; index is ignored.
     */
    override fun onPullUp(index: Int) {
        onLoadMore()
    }

    override fun onPullDown(index: Int) {
        onRefreshStarted()
    }

    fun onRefreshStarted()
    fun onLoadMore()
}

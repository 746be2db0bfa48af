package com.bellerio.common.base.page

/**
 * Paging state of a list: onRefresh starts again at page 1, onLoad moves to the next page while
 * fewer rows are shown than the server counts.
 */
class PageList {
    var page = 1
    var totalCount = 0
    var currentCount = 0
    var hasRefresh = true

    fun onRefresh() {
        page = 1
        hasRefresh = true
    }

    fun onLoad(): Boolean {
        if (currentCount >= totalCount) return false
        page++
        hasRefresh = false
        return true
    }
}

package com.bellerio.common.model

import java.io.Serializable

/** One page of a list: count is the total on the server. */
class PageModel<T> : Serializable {
    var count: Int = 0
    var list: MutableList<T> = mutableListOf()
}

/*
 * A single callback, onRefresh, that takes nothing and returns nothing; one method, so a lambda
 * can implement it.
 */
package com.bellerio.common.widget.refresh.layout.listener;

public interface OnRefreshListener {
    void onRefresh();
}

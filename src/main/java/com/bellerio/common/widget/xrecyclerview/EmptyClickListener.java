/*
 * A single callback, onEmptyClick, with no arguments or result; one method, so a lambda can
 * implement it.
 */
package com.bellerio.common.widget.xrecyclerview;

public interface EmptyClickListener {
    void onEmptyClick();
}

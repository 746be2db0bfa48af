/*
 * Row-click callback that receives the adapter position, usable as a Kotlin lambda.
 */
package app.core.common.widget.list.listener

fun interface OnItemClickListener {
    fun onItemClick(pos: Int)
}

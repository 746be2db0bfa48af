/*
 * RecyclerView adapter over a caller-owned mutable list. Each row's VB binding is inflated from
 * the subclass's type argument, filled by convert, and wired to an optional click listener.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core.common.widget.list.listener.OnItemClickListener
import com.bellerio.common.base.BindingInflater

/**
 * A list adapter whose rows are the VB binding named as the subclass's type argument; rows are drawn by [convert].
 */
abstract class BindingItemAdapter<T, VB : ViewBinding>(val data: MutableList<T>) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Null by default, in which case row clicks do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    abstract fun convert(holder: BindingViewHolder, model: T?)

    fun addData(list: List<T>) {
        // Appends to the shared list and redraws every row rather than only the new range.
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(BindingInflater.inflate<VB>(javaClass, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The list item is passed to convert as is, even though convert takes T?.
        convert(holder, data[position])
        // The position is read when the click happens, so it reflects later inserts or removals.
        // For a row already removed, it is RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = data.size
}

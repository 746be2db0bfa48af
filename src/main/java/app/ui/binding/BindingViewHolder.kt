/*
 * Wraps a ViewBinding in a RecyclerView holder whose item view is that binding's root.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Adapter for an expandable list: groups are the SafeHeaderModel entries and children are each
 * group's data entries. Group rows show a title and an icon chosen by the group's state. Child
 * rows show a title, a content text and a text color chosen by the check's state. Each row view is
 * inflated fresh on every call.
 */
package com.bellerio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.bellerio.home.R
import com.bellerio.home.databinding.ItemSafeBodyBinding
import com.bellerio.home.databinding.ItemSafeHeaderBinding
import com.bellerio.home.model.SafeHeaderModel

/** The scan's groups (a tick when the group passed) and their checks (red text for a warning). */
class SafeScanAdapter(private val context: Context, private val list: List<SafeHeaderModel>) : BaseExpandableListAdapter() {
    override fun getGroupCount() = list.size
    /**
     * A null data list counts as no children, so the list never asks for a child of that group.
     */
    override fun getChildrenCount(groupPosition: Int) = list[groupPosition].data?.size ?: 0
    override fun getGroup(groupPosition: Int) = list[groupPosition]
    /**
     * The !! relies on getChildrenCount having returned more than zero for this group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) = list[groupPosition].data!![childPosition]
    /**
     * Ids are plain positions; hasStableIds false tells the list they can change.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    /**
     * Child rows display results only and cannot be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so a new binding is inflated each time.
        val item = ItemSafeHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        item.tvTitle.text = list[groupPosition].title
        // A group in state true gets the check icon; false gets the close icon.
        item.ivState.setImageResource(if (list[groupPosition].state) R.drawable.ic_check_fill else R.drawable.ic_close2)
        return item.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val model = getChild(groupPosition, childPosition)
        val item = ItemSafeBodyBinding.inflate(LayoutInflater.from(context), parent, false)
        item.tvTitle.text = model.title
        item.tvState.text = model.content
        // Child state true gives red text and false gives green, the reverse sense of the group
        // flag.
        item.tvState.setTextColor(ContextCompat.getColor(context, if (model.state) R.color.red_f5222d else R.color.green_52c41a))
        return item.root
    }
}

package com.bellerio.evidence.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellerio.common.model.EvidenceExtrasModel
import com.bellerio.evidence.R
import com.bellerio.evidence.databinding.ItemEvidenceExtrasBinding

/** Rows of the records whose file the server lacks: a tap opens the certificate, 补传文件 re-uploads. */
class EvidenceAdapter(val items: MutableList<Any?>) : RecyclerView.Adapter<EvidenceAdapter.Holder>() {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onReupload(position: Int) {}
    }

    class Holder(val binding: ItemEvidenceExtrasBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<Any?>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemEvidenceExtrasBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position] as EvidenceExtrasModel
        val type = model.appType ?: ""
        holder.binding.ivState.setImageResource(when {
            type.contains("拍照") -> R.drawable.ic_camera
            type.contains("录像") -> R.drawable.ic_screen
            type.contains("录音") -> R.drawable.ic_record
            else -> R.drawable.ic_mobile
        })
        holder.binding.tvCode.text = "编号:" + model.baoquan
        holder.binding.tvCompanyName.text = model.title
        holder.binding.tvDate.text = model.saveTime
        holder.binding.root.setOnClickListener { listener?.onItemClick(holder.adapterPosition) }
        holder.binding.tvCertificate.setOnClickListener { listener?.onReupload(holder.adapterPosition) }
    }
}

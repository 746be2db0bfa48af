/*
 * Binds each record row: an icon chosen from the record's app type, its number, title and save
 * time, and a tap on tvCertificate that hands the row's model to onReupload.
 */
package com.bellerio.evidence.adapter

import android.annotation.SuppressLint
import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.common.model.EvidenceExtrasModel
import com.bellerio.evidence.R
import com.bellerio.evidence.databinding.ItemEvidenceExtrasBinding

/** Rows of the records whose file the server lacks: a tap opens the certificate, 补传文件 re-uploads. */
class EvidenceExtrasAdapter(list: MutableList<EvidenceExtrasModel>) : BindingItemAdapter<EvidenceExtrasModel, ItemEvidenceExtrasBinding>(list) {
    var onReupload: ((EvidenceExtrasModel) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, model: EvidenceExtrasModel?) {
        val binding = holder.binding as ItemEvidenceExtrasBinding
        val type = model?.appType ?: ""
        // The first matching substring wins; an empty or unmatched type, including one from a null
        // model, gets ic_mobile.
        binding.ivState.setImageResource(when {
            type.contains("拍照") -> R.drawable.ic_camera
            type.contains("录像") -> R.drawable.ic_screen
            type.contains("录音") -> R.drawable.ic_record
            else -> R.drawable.ic_mobile
        })
        binding.tvCode.text = "编号:" + model?.baoquan
        binding.tvCompanyName.text = model?.title
        binding.tvDate.text = model?.saveTime
        // Does nothing while the model or onReupload is null.
        binding.tvCertificate.setOnClickListener { model?.let { onReupload?.invoke(it) } }
    }
}

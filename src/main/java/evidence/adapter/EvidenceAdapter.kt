package evidence.adapter

import android.annotation.SuppressLint
import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.common.model.EvidenceModel
import com.bellerio.evidence.databinding.ItemEvidenceBinding
import evidence.EvidenceR

@SuppressLint("SetTextI18n")
class EvidenceAdapter(list: MutableList<EvidenceModel>) :
    BindingItemAdapter<EvidenceModel, ItemEvidenceBinding>(list) {

    override fun convert(
        holder: BindingViewHolder,
        model: EvidenceModel?
    ) {
        // A null model sets nothing, so the row's views keep whatever they last showed.
        if (model != null) {
            val binding = holder.binding as ItemEvidenceBinding
            // Checked in order, so an appType holding several keywords gets the first match (拍照,
            // then 录像, then 录音). A null appType counts as "" and gets the mobile icon.
            when {
                (model.appType ?: "").contains("拍照") -> {
                    binding.ivState.setImageResource(EvidenceR.drawable.ic_camera)
                }
                (model.appType ?: "").contains("录像") -> {
                    binding.ivState.setImageResource(EvidenceR.drawable.ic_screen)
                }
                (model.appType ?: "").contains("录音") -> {
                    binding.ivState.setImageResource(EvidenceR.drawable.ic_record)
                }
                else -> {
                    binding.ivState.setImageResource(EvidenceR.drawable.ic_mobile)
                }
            }
            binding.tvCode.text = "编号:" + model.baoquan
            binding.tvCompanyName.text = model.title
            binding.tvDate.text = model.saveTime
        }
    }
}

/*
 * Binds evidence items to list rows: convert casts each holder's binding to the item layout and
 * hands its icon and three text views to showEvidence, which sets the icon from appType and fills
 * in the text.
 */
package evidence.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.common.model.EvidenceModel
import com.bellerio.evidence.R
import com.bellerio.evidence.databinding.ItemEvidenceBinding

class EvidenceAdapter(list: MutableList<EvidenceModel>) :
    BindingItemAdapter<EvidenceModel, ItemEvidenceBinding>(list) {

    override fun convert(
        holder: BindingViewHolder,
        model: EvidenceModel?
    ) {
        // A null model leaves the row unbound.
        if (model != null) {
            // The cast throws ClassCastException if the holder was built from another binding
            // type.
            val binding = holder.binding as ItemEvidenceBinding
            showEvidence(model, binding.ivState, binding.tvCode, binding.tvCompanyName, binding.tvDate)
        }
    }
}

/** Fills an evidence row: icon by appType, number, title and time. */
@SuppressLint("SetTextI18n")
fun showEvidence(model: EvidenceModel, ivState: ImageView, tvCode: TextView, tvCompanyName: TextView, tvDate: TextView) {
    // Branches are tested in order and the first match wins, so an appType containing both 拍照 and
    // 录像 gets the camera icon; a null appType becomes empty and falls through to the mobile icon.
    when {
        (model.appType ?: "").contains("拍照") -> {
            ivState.setImageResource(R.drawable.ic_camera)
        }
        (model.appType ?: "").contains("录像") -> {
            ivState.setImageResource(R.drawable.ic_screen)
        }
        (model.appType ?: "").contains("录音") -> {
            ivState.setImageResource(R.drawable.ic_record)
        }
        else -> {
            ivState.setImageResource(R.drawable.ic_mobile)
        }
    }
    tvCode.text = "编号:" + model.baoquan
    tvCompanyName.text = model.title
    tvDate.text = model.saveTime
}

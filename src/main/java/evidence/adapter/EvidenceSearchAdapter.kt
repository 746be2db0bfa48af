/*
 * Fills each search-result row by passing the row's EvidenceModel and four of its views to
 * showEvidence. A null model leaves the row's views untouched.
 */
package evidence.adapter

import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.common.model.EvidenceModel
import com.bellerio.evidence.databinding.ItemEvidenceSearchBinding

/** The search results' rows, shown like the lists' rows. */
class EvidenceSearchAdapter(list: MutableList<EvidenceModel>) :
    BindingItemAdapter<EvidenceModel, ItemEvidenceSearchBinding>(list) {

    override fun convert(holder: BindingViewHolder, model: EvidenceModel?) {
        if (model != null) {
            // The cast relies on this adapter's holders being created with
            // ItemEvidenceSearchBinding.
            val binding = holder.binding as ItemEvidenceSearchBinding
            showEvidence(model, binding.ivState, binding.tvCode, binding.tvCompanyName, binding.tvDate)
        }
    }
}

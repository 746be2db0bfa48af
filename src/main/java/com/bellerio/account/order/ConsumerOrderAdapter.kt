/*
 * Binds each ConsumerOrderModel into one ItemConsumerOrderBinding row: order number, a type icon
 * chosen from appType, title, code, save time and a formatted points value.
 */
package com.bellerio.account.order

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bellerio.account.R
import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.account.databinding.ItemConsumerOrderBinding
import com.bellerio.account.model.ConsumerOrderModel
import java.text.DecimalFormat

/**
 * 订单数据适配器
 *
 */
@SuppressLint("SetTextI18n")
class ConsumerOrderAdapter(list: MutableList<ConsumerOrderModel>) :
    BindingItemAdapter<ConsumerOrderModel, ItemConsumerOrderBinding>(list) {

    /**
     * The first matching label wins, so an appType containing both "拍照" and "录像" gets the camera
     * icon. A null appType is treated as empty and falls through to ic_mobile.
     */
    override fun convert(holder: BindingViewHolder, model: ConsumerOrderModel?) {
        // A null model binds nothing, so the row keeps whatever its views already showed.
        if (null != model) {
            // The holder's binding must be an ItemConsumerOrderBinding, or this cast throws
            // ClassCastException.
            val binding = holder.binding as ItemConsumerOrderBinding
            binding.tvNo.text = "订单号：" + model.orderNo
            when {
                model.appType.orEmpty().contains("拍照") -> binding.ivState.setImageResource(R.drawable.ic_camera)
                model.appType.orEmpty().contains("录像") -> binding.ivState.setImageResource(R.drawable.ic_screen)
                model.appType.orEmpty().contains("录音") -> binding.ivState.setImageResource(R.drawable.ic_record)
                else -> binding.ivState.setImageResource(R.drawable.ic_mobile)
            }
            binding.tvCompanyName.text = model.title
            binding.tvCode.text = "编号:" + model.baoquan
            binding.tvDate.text = model.saveTime
            binding.tvIntegral.text =
                if (TextUtils.isEmpty(model.points)) "0" else DecimalFormat("0.##").format(
                    model.points?.toDouble() ?: 0
                )
        }
    }
}

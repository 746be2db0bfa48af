/*
 * Binds each recharge order to an item row and routes the row's two buttons to an
 * OnItemActionListener. convert fills the text fields and shows the button bar only for unpaid
 * orders. It picks the callback by the order's source and passes the holder's adapter position at
 * click time.
 */
package com.bellerio.account.order

import android.annotation.SuppressLint
import android.view.View
import app.ui.binding.BindingItemAdapter
import app.ui.binding.BindingViewHolder
import com.bellerio.account.databinding.ItemRechargeOrderBinding
import com.bellerio.account.model.RechargeOrderModel

/**
 * 充值订单适配器: unpaid orders offer cancel and pay; orders made on the web only point there.
 */
@SuppressLint("SetTextI18n")
class RechargeOrderAdapter(list: MutableList<RechargeOrderModel>) :
    BindingItemAdapter<RechargeOrderModel, ItemRechargeOrderBinding>(list) {

    /**
     * Web orders report through the onWebOrder methods, and app orders through onOrderCancel and
     * onOrderPay.
     */
    interface OnItemActionListener {
        fun onWebOrderClick(position: Int)

        fun onWebOrderPay(position: Int)

        fun onOrderCancel(position: Int)

        fun onOrderPay(position: Int)
    }

    /**
     * Until a listener is set, button taps do nothing.
     */
    private var listener: OnItemActionListener? = null

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    override fun convert(holder: BindingViewHolder, model: RechargeOrderModel?) {
        // A null item leaves the row showing whatever it was last bound to.
        model ?: return
        val binding = holder.binding as ItemRechargeOrderBinding
        val web = "web" == model.source
        binding.tvNo.text = "订单号：" + model.orderNo
        binding.tvTitle.text = model.title
        binding.tvMoney.text = "¥" + model.money
        binding.tvDate.text = model.createTime
        // Any state other than "0" or "1", null included, reads 已取消.
        binding.tvState.text = when (model.state) {
            "0" -> "待支付"
            "1" -> "已支付"
            else -> "已取消"
        }
        binding.llPayState.visibility = if ("0" == model.state) View.VISIBLE else View.GONE
        binding.tvCancel.setOnClickListener {
            // The position is read when tapped rather than when bound, so it follows the row if
            // the list shifts.
            if (web) listener?.onWebOrderClick(holder.adapterPosition) else listener?.onOrderCancel(holder.adapterPosition)
        }
        binding.tvRecharge.setOnClickListener {
            if (web) listener?.onWebOrderPay(holder.adapterPosition) else listener?.onOrderPay(holder.adapterPosition)
        }
    }
}

/*
 * Takes a points amount and a pay method, shows the amount due while it is typed, and asks
 * RechargePresenter to place the order. payType is the shared state: selectPayType sets it
 * together with the two check icons, and the recharge click reads it. The screen also listens on
 * RxBus for the pay-success event and answers with a points-update event; the subscription is
 * handed to addDisposable.
 */
package com.bellerio.account.activity

import account.presenter.RechargePresenter
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.core.account.presenter.contract.RechargeContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityRechargeBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat

/**
 * 积分充值: points and a pay method (Alipay "1" or WeChat "2") create an order that the pay SDK then pays.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/account/RechargeActivity")
class RechargeActivity : BaseTitleActivity<ActivityRechargeBinding>(), RechargeContract.RechargeView {
    private val presenter by lazy { createPresenter(RechargePresenter::class.java) }
    /**
     * Alipay by default; initView selects it again so the icons match.
     */
    private var payType = "1"

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("积分充值").showBackButton()
        // Draws the initial check icons for the default choice.
        selectPayType("1")
    }

    override fun initListener() {
        super.initListener()
        binding.rlAlipay.setOnClickListener { selectPayType("1") }
        binding.rlWechat.setOnClickListener { selectPayType("2") }
        binding.ivClear.setOnClickListener { binding.etIntegral.setText("") }
        addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The amount due is the typed number with two decimals, so "12.5" shows ¥12.50.
                // Empty or non-numeric text shows ¥0.00.
                binding.tvIntegral.text = "应付金额：¥" + DecimalFormat("0.00").format(s.toString().toDoubleOrNull() ?: 0.0)
            }
        }, binding.etIntegral)
        // Registered through addDisposable instead of being held in a field.
        addDisposable(RxBus.getInstance().subscribe(Consumer<RxEvent> {
            // A paid recharge reloads the points, as the order screen does.
            if (it.action == "com.bellerio.nsevidence.APP_PAY_SUCCESS") RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_POINTS_UPDATE"))
        }))
        binding.btnRecharge.setOnClickListener {
            val points = getInputText(binding.etIntegral)
            // Blank, non-numeric, zero or negative input only shows the prompt. Otherwise the raw
            // text, such as "10", goes to the presenter with the current payType.
            if ((points.toDoubleOrNull() ?: 0.0) <= 0) showToast("请输入充值积分") else presenter.recharge(points, payType)
        }
    }

    /**
     * Each icon is filled only when its code matches, so "1" or "2" fills exactly one of them.
     */
    private fun selectPayType(type: String) {
        payType = type
        binding.ivAlipayCheck.setImageResource(if (type == "1") R.drawable.ic_check_fill else R.drawable.ic_check_unfill)
        binding.ivWechatCheck.setImageResource(if (type == "2") R.drawable.ic_check_fill else R.drawable.ic_check_unfill)
    }
}

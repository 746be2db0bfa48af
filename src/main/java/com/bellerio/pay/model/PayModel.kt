package com.bellerio.pay.model

import java.io.Serializable

/** What a payment needs: Alipay's order string (sign), or WeChat's prepay fields. */
data class PayModel(
    var sign: String? = null,
    var orderNo: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
) : Serializable

package com.bellerio.account.model

import java.io.Serializable

/** The token that goes with an SMS code. */
data class SmsTokenModel(var token: String? = null) : Serializable

/** waitOrder 1: the user has an unpaid order. */
data class UserOrderModel(var waitOrder: Int = 0) : Serializable

/** state: "0" unpaid, "1" paid, "2" cancelled; payType: "1" Alipay, "2" WeChat. */
data class RechargeOrderModel(
    var orderNo: String? = null,
    var title: String? = null,
    var money: String? = null,
    var points: String? = null,
    var createTime: String? = null,
    var state: String? = null,
    var payType: String? = null,
    /** "app", or "web" for an order made on the web platform. */
    var source: String? = null,
) : Serializable

/** Points spent on one piece of evidence. */
data class ConsumerOrderModel(
    var orderNo: String? = null,
    var appType: String? = null,
    var title: String? = null,
    var baoquan: String? = null,
    var saveTime: String? = null,
    var points: String? = null,
) : Serializable

/** An Alipay recharge: the order string to pay. */
data class RechargeAddModel(var sign: String? = null, var orderNo: String? = null) : Serializable

/** A WeChat recharge: the prepay fields. */
data class RechargeWxAddModel(
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
    var orderNo: String? = null,
) : Serializable

/** A document to download. */
data class AttorneyModel(var url: String? = null) : Serializable

/** A face check: its id, then the page that runs it. */
data class AliIdentificationModel(var certify_id: String? = null, var url: String? = null) : Serializable

package com.bellerio.common.model

import java.io.Serializable

/**
 * The account as user/info answers it. status: account type "1" person, else company;
 * userStatus: "1" not verified, "2" pending, "3" verified, "4" refused; authType 3: face check;
 * the company fields are those of the company verification.
 */
data class UserInfoModel(
    var userId: String? = null,
    var mobile: String? = null,
    var points: String? = null,
    var contactPhone: String? = null,
    var userStatus: String? = null,
    var status: String? = null,
    var contactName: String? = null,
    var company: String? = null,
    var userName: String? = null,
    var authorSex: String? = null,
    var contactIdcard: String? = null,
    var address: String? = null,
    var authType: Int = 0,
    var authorFront: String? = null,
    var authorBack: String? = null,
    var authorHand: String? = null,
    var name: String? = null,
    var code: String? = null,
    var legalName: String? = null,
    var license: String? = null,
    var authorName: String? = null,
    var authorBrith: String? = null,
    var authorPhone: String? = null,
    var authorIdcard: String? = null,
    var file: String? = null,
    var accountName: String? = null,
    var accountBank: String? = null,
    var accountNo: String? = null,
    var legalPerson: String? = null,
) : Serializable

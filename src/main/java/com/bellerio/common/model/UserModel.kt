package com.bellerio.common.model

import java.io.Serializable

/** The logged-in user, as login answers it; token authorises every later request. */
data class UserModel(
    var token: String? = null,
    var userId: String? = null,
    var mobile: String? = null,
    var status: String? = null,
    var userStatus: String? = null,
    var points: String? = null,
    var contactPhone: String? = null,
    var contactName: String? = null,
    var company: String? = null,
) : Serializable

package com.bellerio.home.model

/** One check of the security scan: state true = a warning, content says what to do. */
data class SafeBodyModel(var title: String, var content: String, var state: Boolean)

/** A group of checks: state true = the whole group passed. */
data class SafeHeaderModel(var title: String, var state: Boolean, var data: List<SafeBodyModel>? = null)

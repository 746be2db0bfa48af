package com.bellerio.common.model

import java.io.Serializable

/** An uploaded image. */
data class ImageInfoModel(var url: String? = null) : Serializable

/** newInfo is null when the installed version is the newest. */
data class VersionModel(var newInfo: VersionInfoModel? = null) : Serializable

data class VersionInfoModel(
    var current_version: String? = null,
    var update_content: String? = null,
    var address: String? = null,
) : Serializable

/** A row of the evidence lists. */
data class EvidenceModel(
    var appType: String? = null,
    var baoquan: String? = null,
    var title: String? = null,
    var saveTime: String? = null,
) : Serializable

/** The records whose file the server still lacks. */
data class EvidenceListModel(var list: MutableList<EvidenceExtrasModel> = mutableListOf()) : Serializable

data class EvidenceExtrasModel(
    var baoquan: String? = null,
    var title: String? = null,
    var saveTime: String? = null,
    var appType: String? = null,
) : Serializable

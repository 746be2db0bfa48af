package com.bellerio.evidence.model

import java.io.Serializable

/** One record as evidences/detail answers it; file is "" while the server lacks it. */
data class EvidenceDetailModel(
    var baoquan: String? = null,
    var apptype: String? = null,
    var file: String? = null,
    var title: String? = null,
    var appAddress: String? = null,
    var timeLength: String? = null,
    var filesize: String? = null,
    var label: String? = null,
    var saveTime: String? = null,
    var filehash: String? = null,
    var chainhash: String? = null,
    var mobileName: String? = null,
    var mobileModel: String? = null,
    var version: String? = null,
    var versionSystem: String? = null,
    var processor: String? = null,
    var core: String? = null,
) : Serializable

/** A record's certificate; url is "" while it has none. */
data class EvidencePdfModel(var url: String? = null) : Serializable

/** A new record's number. */
data class SubmitTokenModel(var baoquan: String? = null, var token: String? = null) : Serializable

/** complete "1": all parts are joined. */
data class EvidencePartUploadModel(
    var baoquan: String? = null,
    var index: String? = null,
    var total: String? = null,
    var complete: String? = null,
) : Serializable

data class EvidenceUploadModel(var baoquan: String? = null, var file: String? = null) : Serializable

data class EvidenceHashModel(var baoquan: String? = null, var hash: String? = null) : Serializable

data class EvidenceFrozenModel(var baoquan: String? = null, var url: String? = null) : Serializable

/** The user's points and the whole recording minutes they pay for. */
data class AvailableModel(var points: String? = null, var available: String? = null) : Serializable

package com.bellerio.map.model

/** A location fix: its address, area code and position. */
data class MapModel(
    var address: String? = null,
    var adCode: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
)

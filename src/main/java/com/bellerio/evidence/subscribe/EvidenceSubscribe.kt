/*
 * Creates the Retrofit EvidenceApi on first access and reuses it after that; detail, pdf and page
 * pass their maps straight to the matching API calls.
 */
package com.bellerio.evidence.subscribe

import app.evidence.api.EvidenceApi
import com.bellerio.common.http.factory.RetrofitFactory

/**
 * The evidence requests of EvidenceApi.
 */
object EvidenceSubscribe {
    val evidenceApi: EvidenceApi by lazy { RetrofitFactory.instance.createService(EvidenceApi::class.java) }

    fun detail(map: MutableMap<String, String>) = evidenceApi.getDetail(map)
    fun pdf(map: MutableMap<String, String>) = evidenceApi.getPdf(map)
    fun page(map: MutableMap<String, String>) = evidenceApi.getListing(map)
}

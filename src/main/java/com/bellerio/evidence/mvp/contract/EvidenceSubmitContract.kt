/*
 * Callbacks the submit presenter makes into its screen: hash progress, a damaged file and a
 * location result.
 */
package com.bellerio.evidence.mvp.contract

import app.ui.base.BaseView
import com.bellerio.map.model.MapModel

interface EvidenceSubmitContract {
    interface View : BaseView {
        fun showHashProgress(show: Boolean)
        fun hideHashProgress()
        fun onFileDamaged()
        fun onLocationResult(mapModel: MapModel)
    }
}

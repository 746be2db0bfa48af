package com.bellerio.evidence.mvp

import app.rx.RxTransformers
import app.ui.base.BasePresenter
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.common.utils.helper.EvidenceUploadHelper
import com.bellerio.evidence.mvp.contract.EvidenceSubmitContract
import com.bellerio.evidence.subscribe.EvidenceSubscribe
import com.bellerio.evidence.upload.EvidenceUploadManager
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import common.http.callback.ApiResponseCallback

class EvidenceSubmitPresenter : BasePresenter<EvidenceSubmitContract.View>() {

    fun requestLocation() {
        LocationUtil.instance.startLocation(object : LocationUtil.LocationCallback {
            override fun onLocationResult(model: MapModel) {
                view?.onLocationResult(model)
            }
        })
    }

    /**
     * Uploads the new evidence under the hash dialog. Done, or failed after its record was saved (it stays in the
     * local upload list for a re-upload): the lists refresh and the capture screens close (result 10000).
     */
    fun submit(model: EvidenceDBModel) {
        view?.showHashProgress(true)
        addDisposable(EvidenceUploadManager.submit(model).compose(RxTransformers.provideTransformer())
            .subscribe({
                view?.hideHashProgress()
                RxBus.getInstance().post(RxEvent(EvidenceUploadManager.APP_EVIDENCE_UPDATE, model.fileType))
                close()
            }, {
                view?.hideHashProgress()
                view?.showToast(it.message)
                if (EvidenceUploadHelper.findUpload(model.id) != null) {
                    RxBus.getInstance().post(RxEvent(EvidenceUploadManager.APP_EVIDENCE_EXTRAS_UPDATE))
                    close()
                }
            }))
    }

    /** A re-upload whose file is gone: the server is told the file is lacking, the record is dropped here. */
    fun upload(baoquan: String?) {
        addDisposable(EvidenceSubscribe.evidenceApi.noticeLack(HttpParams().append("baoquan", baoquan).getMap())
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<Any>() {
                override fun onStart(response: ApiResponse<Any>?, throwable: Throwable?) {
                    view?.onFileDamaged()
                }
            }))
    }

    private fun close() {
        activity?.setResult(10000)
        view?.finishPage()
    }
}

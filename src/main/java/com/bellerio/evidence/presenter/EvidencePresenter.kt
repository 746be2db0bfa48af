/*
 * Loads the records the server lists as lacking their file, fetches one record's certificate, and
 * starts a re-upload by reopening the submit screen. Each result goes back to the view; a failure
 * goes to onEvidenceListError or a toast.
 */
package com.bellerio.evidence.presenter

import app.rx.RxTransformers
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.common.model.EvidenceListModel
import com.bellerio.common.utils.helper.EvidenceUploadHelper
import com.bellerio.evidence.model.EvidencePdfModel
import com.bellerio.evidence.subscribe.EvidenceSubscribe
import com.google.gson.Gson
import common.http.callback.ApiResponseCallback
import evidence.mvp.EvidenceListContract

/** The records whose file the server lacks, their certificate, and their re-upload. */
class EvidencePresenter : EvidenceListContract.ListPresenter() {

    /**
     * baoquan_no is not sent to the server; it is only handed back to the view with the list. A
     * null payload becomes an empty EvidenceListModel.
     */
    override fun getEvidenceList(baoquan_no: String) {
        addDisposable(EvidenceSubscribe.evidenceApi.getLackList().compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<EvidenceListModel>() {
                override fun onSuccess(data: EvidenceListModel?) {
                    view?.showEvidenceList(data ?: EvidenceListModel(), baoquan_no)
                }

                override fun onFailure(throwable: Throwable?, msg: String?) {
                    view?.onEvidenceListError(throwable, msg)
                }
            }))
    }

    override fun getEvidencePdf(baoquan: String?) {
        addDisposable(EvidenceSubscribe.pdf(HttpParams().append("baoquan", baoquan).getMap())
            .compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<EvidencePdfModel>() {
                override fun onSuccess(data: EvidencePdfModel?) {
                    // data can be null here and is passed on unchanged.
                    view?.showEvidencePdf(data)
                }

                override fun onFailure(throwable: Throwable?, msg: String?) {
                    view?.showToast(msg)
                }
            }))
    }

    /** Re-uploads through the submit screen in supplement mode when this phone holds the file's upload record. */
    override fun saveEvidence(baoquan: String) {
        // The local record exists only on the phone that started the upload, and only from saveNew
        // until the whole file is stored. Another device, or an upload that already finished,
        // finds nothing here.
        val upload = EvidenceUploadHelper.findByBaoquan(baoquan)
        if (upload == null) {
            view?.showToast("文件已损坏，请重新取证")
            return
        }
        // The stored extrasJson is parsed back into the EvidenceDBModel given to the submit
        // screen, with supplement set to true.
        view?.navigate("/evidence/EvidenceSubmitActivity", PageParams()
            .append("bundleBean", Gson().fromJson(upload.extrasJson, EvidenceDBModel::class.java))
            .append("supplement", true))
    }
}

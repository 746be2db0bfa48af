/*
 * Runs each upload as a chain of blocking API calls inside fromCallable, so the work happens on
 * whatever scheduler the subscriber applies. A new submission hashes the file, creates the server
 * record, stores a local upload record, then sends the hash, the freeze and the file in parts. A
 * re-upload repeats only the send step, with the whole file at once. Any non-200 response aborts
 * the chain with an IOException and leaves the local record in place.
 */
package com.bellerio.evidence.upload

import android.os.Build
import app.rx.RxTransformers
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.common.model.EvidenceUploadDBModel
import com.bellerio.common.model.RecordApiModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.common.utils.helper.EvidenceUploadHelper
import com.bellerio.evidence.subscribe.EvidenceSubscribe
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * Uploads evidence through EvidenceApi: the record (saveNew), its SHA-256 (hashSave) and the package freeze (frozen),
 * then the file in parts with the shooting log (partUpload) or whole (upload, a re-upload). The local upload record
 * (EvidenceUploadHelper) lives from saveNew until the whole file is stored.
 */
object EvidenceUploadManager {
    /**
     * Posted on RxBus when uploads end: this one carries the file type of a stored record, and the
     * next signals that the list of lacking records may have changed.
     */
    const val APP_EVIDENCE_UPDATE = "com.bellerio.nsevidence.APP_EVIDENCE_UPDATE"
    const val APP_EVIDENCE_EXTRAS_UPDATE = "com.bellerio.nsevidence.APP_EVIDENCE_EXTRAS_UPDATE"
    /**
     * 512 KiB, which is 524,288 bytes per part.
     */
    private const val PART_SIZE = 512 * 1024
    /**
     * A getter, so each use reads EvidenceSubscribe.evidenceApi, which is itself created only
     * once.
     */
    private val api get() = EvidenceSubscribe.evidenceApi
    private val gson = Gson()
    private val octet = "application/octet-stream".toMediaType()

    /** Hashes, saves and uploads a new evidence file on an io thread; emits its baoquan. */
    fun submit(model: EvidenceDBModel): Observable<String> = Observable.fromCallable {
        val file = File(model.filePath!!)
        val hash = sha256(file)
        val start = System.currentTimeMillis()
        // Whole seconds, truncated: 65,400 ms gives 65. It is sent as 0 when fileType is "1".
        val seconds = (model.endTime - model.startTime) / 1000
        // linkedMapOf keeps insertion order, so the form parts go out in this order.
        // Build.HARDWARE and os.version fall back to the text "null".
        val fields = linkedMapOf("type" to model.fileType, "title" to file.name, "label" to model.label,
            "address" to model.address, "startTime" to "${model.startTime}", "endTime" to "${model.endTime}",
            "timeLength" to "${if (model.fileType == "1") 0 else seconds}", "fileSize" to "${file.length()}",
            "mobileName" to Build.BRAND, "mobileModel" to Build.MODEL, "mobileVersion" to Build.VERSION.INCREMENTAL,
            "versionSystem" to Build.VERSION.RELEASE, "processor" to (Build.HARDWARE ?: "null"),
            "core" to (System.getProperty("os.version") ?: "null"))
        // Null values, such as a missing label, are sent as empty strings.
        val token = call(api.saveNew(fields.map { MultipartBody.Part.createFormData(it.key, it.value ?: "") }))
        // Throws if the response has no baoquan, before any local record is written.
        val baoquan = token?.baoquan!!
        // A JSON array with one entry for the saveNew call: its response as JSON plus its start
        // and end times in ms. It is sent with part 0.
        val log = gson.toJson(listOf(RecordApiModel("evidences/saveNew", gson.toJson(token), start, System.currentTimeMillis())))
        // Saved before send, so a failure during hash, freeze or transfer leaves a record that
        // EvidenceSubmitPresenter finds, which makes the upload show up for a re-upload.
        EvidenceUploadHelper.save(EvidenceUploadDBModel(model.id, model.filePath, null, baoquan, AccountHelper.getUserId(),
            gson.toJson(model), false, false, true))
        send(model.id!!, file, baoquan, hash, log)
        baoquan
    }

    /** Re-uploads a stored record's file in the background; the lists refresh when it ends. */
    fun upload(id: String?, fileType: String?, baoquan: String?, extrasJson: String?) {
        // id serves both as the file path and as the record key that send deletes. A null log
        // selects the whole-file upload. fromCallable emits once and then completes, so a success
        // posts APP_EVIDENCE_UPDATE and then APP_EVIDENCE_EXTRAS_UPDATE, while a failure posts
        // only the latter.
        Observable.fromCallable { send(id!!, File(id), baoquan!!, sha256(File(id)), null) }
            .compose(RxTransformers.provideTransformer())
            .subscribe({ RxBus.getInstance().post(RxEvent(APP_EVIDENCE_UPDATE, fileType)) },
                { RxBus.getInstance().post(RxEvent(APP_EVIDENCE_EXTRAS_UPDATE)) },
                { RxBus.getInstance().post(RxEvent(APP_EVIDENCE_EXTRAS_UPDATE)) })
    }

    /** Hash and freeze; then the file in parts (with the log on the first) for a new record, or whole for a re-upload. */
    private fun send(id: String, file: File, baoquan: String, hash: String, log: String?) {
        // The order is hash, then freeze, then the file; a failure at any step throws before the
        // local record is deleted.
        call(api.saveHash(HttpParams().append("baoquan", baoquan).append("hash", hash).getMap()))
        call(api.freezeEvidence(HttpParams().append("baoquan", baoquan).getMap()))
        // The whole file is read into memory, as sha256 also does.
        val data = file.readBytes()
        if (log == null) {
            call(api.uploadEvidence(listOf(field("baoquan", baoquan), filePart(file.name, data))))
        } else {
            // Ceiling division with a minimum of one part: 1,200,000 bytes give 3 parts, the last
            // one 151,424 bytes. An empty file still sends one empty part.
            val total = maxOf(1, (data.size + PART_SIZE - 1) / PART_SIZE)
            for (i in 0 until total) {
                val part = data.copyOfRange(i * PART_SIZE, minOf(data.size, (i + 1) * PART_SIZE))
                // listOfNotNull drops the log field from every part after index 0.
                call(api.uploadPart(listOfNotNull(field("baoquan", baoquan), field("index", "$i"), field("total", "$total"),
                    filePart(file.name, part), if (i == 0) field("log", log) else null)))
            }
        }
        // Reached only after every call above succeeded.
        EvidenceUploadHelper.delete(id)
    }

    private fun field(key: String, value: String) = MultipartBody.Part.createFormData(key, value)

    private fun filePart(name: String, data: ByteArray) = MultipartBody.Part.createFormData("file", name, data.toRequestBody(octet))

    private fun <T : Any> call(request: Observable<ApiResponse<T>>): T? {
        // Blocks the calling thread until the first response arrives.
        val response = request.blockingFirst()
        // Code 408 schedules a logout on the main thread and then, like every other non-200 code,
        // throws on the next line.
        if (response.code == 408) AndroidSchedulers.mainThread().scheduleDirect { AccountHelper.logout() }
        if (response.code != 200) throw IOException(response.msg)
        // Can be null even when the code is 200.
        return response.data
    }

    fun sha256(file: File): String =
        MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}

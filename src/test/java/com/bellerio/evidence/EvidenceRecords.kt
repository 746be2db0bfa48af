package com.bellerio.evidence

import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.model.UserModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.nsevidence.TestServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Evidence records made on the stand-in server as the submit screen makes them (saveNew, then frozen). */
object EvidenceRecords {
    private val client = OkHttpClient()
    private val ext = arrayOf("", ".jpg", ".m4a", ".mp4", ".mp4")

    /** A logged-in user with points and its user info stored, as the Account tab leaves it. */
    fun user(): UserModel {
        val user = TestServer.loggedInUser()
        TestServer.server.setPoints(user.mobile, "100")
        AccountHelper.saveUserInfo(Gson().fromJson(Gson().toJson(TestServer.server.userInfo(user.mobile)), UserInfoModel::class.java))
        return user
    }

    /** An authorised multipart call; returns the envelope's data. */
    fun call(user: UserModel, path: String, fields: Map<String, String>, file: Pair<String, ByteArray>? = null): JsonObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            fields.forEach { addFormDataPart(it.key, it.value) }
            file?.let { addFormDataPart("file", it.first, it.second.toRequestBody()) }
        }.build()
        val request = Request.Builder().url(TestServer.server.baseUrl() + path).header("Authorization", "Bearer ${user.token}").post(body).build()
        val envelope = Gson().fromJson(client.newCall(request).execute().body!!.string(), JsonObject::class.java)
        check(envelope["code"].asInt == 200) { "$path: $envelope" }
        return envelope["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** A record of type 1..4 with its file (or none yet) and, with a file, its certificate unless frozen is false. */
    fun add(user: UserModel, type: Int, title: String, file: ByteArray? = byteArrayOf(1, 2, 3), frozen: Boolean = true): String {
        val fields = mapOf("type" to "$type", "title" to title, "label" to "标签$title", "address" to "杭州市西湖区",
            "timeLength" to "12", "mobileName" to "Brand", "mobileModel" to "Model X", "mobileVersion" to "1.0.0",
            "versionSystem" to "15", "processor" to "", "core" to "4.19")
        val baoquan = call(user, "evidences/saveNew", fields, file?.let { "$title${ext[type]}" to it })["baoquan"].asString
        if (file != null && frozen) call(user, "evidences/frozen", mapOf("baoquan" to baoquan))
        return baoquan
    }

    /** The record as evidences/detail answers it. */
    fun detail(user: UserModel, baoquan: String): EvidenceDetailModel = Gson().fromJson(
        Gson().toJson(TestServer.server.evidenceDetails(user.mobile).first { it["baoquan"] == baoquan }), EvidenceDetailModel::class.java)
}

package com.bellerio.nsevidence

import android.os.Looper
import app.config.AppConfig
import com.bellerio.common.BaseApplication
import com.bellerio.common.bus.RxBus
import com.bellerio.common.utils.helper.SpHelper
import com.bellerio.common.model.UserModel
import com.bellerio.common.utils.helper.AccountHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * The stand-in API server the tests share (one per Robolectric sandbox), with the app's API
 * setting pointed at it before any request is made.
 */
object TestServer {
    val server: ApiServer by lazy { ApiServer.start(0).also { AppConfig.baseUrl = it.baseUrl() } }

    /**
     * For a test's @Before: the server, and the app as after the user's consent. The event bus is
     * emptied, so that screens left open by earlier tests in this sandbox do not answer its events.
     */
    fun start(): ApiServer {
        RxBus::class.java.getDeclaredField("subject").apply { isAccessible = true }
            .set(RxBus.getInstance(), PublishSubject.create<Any>().toSerialized())
        SpHelper.put("keyInitial", true)
        BaseApplication.instance!!.initAfterConsent()
        return server
    }

    private val client = OkHttpClient()
    private var counter = 0

    /** A fresh 11-digit mobile number for a test's own user. */
    fun newMobile(): String = "139%08d".format(++counter + (System.nanoTime() % 1000) * 10000)

    /** POSTs a form to the server and returns the envelope's data. */
    fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val body = client.newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().body!!.string()
        val envelope = Gson().fromJson(body, JsonObject::class.java)
        check(envelope["code"].asInt == 200) { "$path: $body" }
        return envelope["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** Registers a user on the server (status "1" person, "2" company). */
    fun register(mobile: String, password: String = "abc123", status: String = "1") {
        val token = post("sms/register", "mobile" to mobile)["token"].asString
        post("user/register", "mobile" to mobile, "smsCode" to server.lastSmsCode(mobile), "smsCodeToken" to token,
            "password" to password, "passwordRepeat" to password, "status" to status)
    }

    /** Registers a user and stores its login in the app, as a finished login does. */
    fun loggedInUser(mobile: String = newMobile(), password: String = "abc123", status: String = "1"): UserModel {
        register(mobile, password, status)
        val user = Gson().fromJson(post("user/login", "mobile" to mobile, "password" to password), UserModel::class.java)
        AccountHelper.saveUser(user)
        return user
    }

    /** Runs the main looper until the condition holds (requests run on their own threads). */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }
}

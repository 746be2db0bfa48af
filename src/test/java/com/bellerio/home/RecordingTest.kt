package com.bellerio.home

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.bellerio.common.model.EvidenceDBModel
import com.bellerio.nsevidence.R
import com.bellerio.nsevidence.TestServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** What the recording screens' tests share: a user with points, virtual time for the 5 s uploads. */
abstract class RecordingTest {
    val clock = TestScheduler()
    lateinit var mobile: String

    @Before
    fun setUpRecording() {
        TestServer.start()
        mobile = TestServer.newMobile()
        TestServer.loggedInUser(mobile)
        TestServer.server.setPoints(mobile, "10")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    fun points(): String = TestServer.server.userInfo(mobile)["points"].toString()

    /** Lets the next 5 s upload run and waits for its toast or state. */
    fun tick(seconds: Long = 0, until: () -> Boolean) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        TestServer.waitFor { clock.triggerActions(); until() }
    }

    /** The newest recording file. */
    fun recordedFile(): File = File(AppConfig.rootDir, "阅证/取证").listFiles()!!.maxBy { it.name }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The open ActionDialog's text, after tapping its 确认 or 取消. */
    fun answerDialog(confirm: Boolean): String {
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.tv_dialog_container).text.toString()
        dialog.findViewById<View>(if (confirm) R.id.tv_dialog_sure else R.id.tv_dialog_cancel).performClick()
        return text
    }

    /** The submit screen the recording opened, with its model checked against the kind. */
    fun submitted(activity: Activity, type: String): EvidenceDBModel {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.bellerio.evidence.activity.EvidenceSubmitActivity", started.intent.component!!.className)
        assertEquals(10000, started.requestCode)
        assertEquals(false, started.intent.getBooleanExtra("supplement", true))
        return (started.intent.getSerializableExtra("bundleBean") as EvidenceDBModel).also { assertEquals(type, it.fileType) }
    }
}

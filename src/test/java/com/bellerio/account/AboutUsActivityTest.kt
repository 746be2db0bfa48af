/*
 * Drives AboutUsActivity's update check against TestServer under Robolectric. Each test tells the
 * server which version is latest and what the download returns, clicks rlUpdate, then waits for
 * the UpdateDialog and checks its texts, the button state and the install Intent. setUp calls
 * TestServer.loggedInUser() and grants location, camera, audio and storage permissions plus
 * package-install ability before each test.
 */
package com.bellerio.account

import android.Manifest
import android.content.Intent
import android.widget.TextView
import app.config.AppConfig
import app.dialog.UpdateDialog
import com.bellerio.account.activity.AboutUsActivity
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @Before
    fun setUp() {
        TestServer.start()
        TestServer.loggedInUser()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    /**
     * Only UpdateDialog instances among the shown dialogs count, so other dialogs opened along the
     * way cannot satisfy the waits below.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>()

    @Test
    fun aNewerVersionIsOfferedAndDownloadedThenNoneIsOffered() {
        TestServer.server.setLatestVersion("v9.9.9", "修复若干问题", ByteArray(5000) { 7 })
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val apkDir = AppConfig.apkDir
        // /dev/null is a file, so no directory can be made under it, and the first download fails.
        // The real value kept in apkDir is restored before the retry.
        AppConfig.apkDir = "/dev/null/none"
        activity.binding.rlUpdate.performClick()
        TestServer.waitFor { updateDialogs().isNotEmpty() }
        val dialog = updateDialogs()[0]
        val text = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
        // The server was given "v9.9.9" but the title reads "V9.9.9", so this also checks how the
        // shown version name is cased.
        assertEquals("欢迎体验新版本V9.9.9", text(com.bellerio.common.R.id.tv_title))
        assertEquals("修复若干问题", text(com.bellerio.common.R.id.tv_content))

        dialog.findViewById<TextView>(com.bellerio.common.R.id.btn_update).performClick()
        // After the failed download the same button reads 重试, and clicking it again below starts a
        // new download.
        TestServer.waitFor { text(com.bellerio.common.R.id.btn_update) == "重试" }

        AppConfig.apkDir = apkDir
        dialog.findViewById<TextView>(com.bellerio.common.R.id.btn_update).performClick()
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // With the 5000-byte body, progress has reached 100% by the time the install Activity
        // starts, and the saved apk is exactly 5000 bytes long.
        assertEquals("100%", text(com.bellerio.common.R.id.tv_progress))
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(5000L, File(apkDir + "/阅证/安装包/阅证.apk").length())

        dialog.dismiss()
        // Making the latest version equal the installed versionName means the next check finds
        // nothing newer. The count staying at 1 after the first dialog was dismissed shows that no
        // second UpdateDialog appeared.
        TestServer.server.setLatestVersion(AppConfig.versionName, "", ByteArray(1))
        activity.binding.rlUpdate.performClick()
        TestServer.waitFor { AppConfig.latestVersion == AppConfig.versionName }
        assertEquals(1, updateDialogs().size)
    }

    @Test
    fun anErrorPageIsAFailedDownload() {
        // A null download body is the error-page case. The button must turn to 重试 and no install
        // Activity may start.
        TestServer.server.setLatestVersion("v9.9.9", "修复若干问题", null)
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.binding.rlUpdate.performClick()
        TestServer.waitFor { updateDialogs().isNotEmpty() }
        val button = updateDialogs()[0].findViewById<TextView>(com.bellerio.common.R.id.btn_update)
        button.performClick()
        TestServer.waitFor { button.text.toString() == "重试" }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // Resets the latest version to the installed one, so later tests start with no newer
        // version offered.
        TestServer.server.setLatestVersion(AppConfig.versionName, "", ByteArray(1))
    }
}

/*
 * Opens whichever activity the manifest names as launcher, resolved through the package manager
 * rather than hard-coded, with ApiServer started on port 0 and AppConfig.baseUrl pointed at the
 * port it actually got. After the main looper is idled, the decor view is walked for visible text
 * and drawn into an ARGB_8888 bitmap saved as PNG. Native graphics mode and the fixed 360×740 dp
 * qualifiers give real rendering at a known size.
 */
package com.bellerio.nsevidence

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.io.File

/**
 * The start: runs the app in its host (Robolectric) against the stand-in API server, launches the
 * manifest's launcher screen, prints its texts and writes target/start.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class Start {
    @Test
    fun start() {
        // Port 0 lets the system choose a free port, and baseUrl reports the one chosen.
        val server = ApiServer.start(0)
        AppConfig.baseUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Runs the pending main-looper work so the screen has finished its posted updates before
        // its texts and pixels are read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Screen ${screen.simpleName} (API server ${server.baseUrl()}):")
        texts(root).forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size, which follows from the qualifiers.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        server.stop()
    }

    /**
     * Walks the tree depth-first and skips any view that isn't VISIBLE together with all its
     * children; TextViews give their text unless it is blank, and other leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

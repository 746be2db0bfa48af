/*
 * Holds two checks on account screens. MoneyActivity's copy button shows a number, toasts success
 * and puts a web address on the system clipboard. CancellationActivity, opened with the intent its
 * route gives, finishes when its left title button is tapped. Only the second test starts the
 * TestServer.
 */
package com.bellerio.account

import android.content.ClipboardManager
import android.content.Context
import com.bellerio.account.activity.CancellationActivity
import com.bellerio.account.activity.MoneyActivity
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
class MoneyAndCancellationTest {
    @Test
    fun copyPutsTheWebAddressOnTheClipboard() {
        val activity = Robolectric.buildActivity(MoneyActivity::class.java).setup().get()
        assertTrue(activity.binding.tvCopy.text.contains("000-12345678"))
        activity.binding.tvCopy.performClick()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the web address, not the number shown on the button.
        assertEquals("https://www.webplatform.example/home", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun cancellationOpensByItsRouteAndBackCloses() {
        TestServer.start()
        // The activity gets the intent RouteNavigator builds for its route path, rather than a
        // bare one.
        val intent = RouteNavigator.intentOf(org.robolectric.RuntimeEnvironment.getApplication(), "/account/CancellationActivity")
        val activity = Robolectric.buildActivity(CancellationActivity::class.java, intent).setup().get()
        activity.binding.llMainLeft.performClick()
        assertTrue(activity.isFinishing)
    }
}

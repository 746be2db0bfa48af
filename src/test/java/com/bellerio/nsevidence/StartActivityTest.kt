/*
 * Drives the first-run path under Robolectric: it clicks llSelect and then btnSure on
 * LaunchActivity, builds StartActivity from the intent LaunchActivity started, and checks that
 * StartActivity starts LoginActivity and finishes itself.
 */
package com.bellerio.nsevidence

import com.bellerio.account.activity.LoginActivity
import com.bellerio.nsevidence.activity.LaunchActivity
import com.bellerio.nsevidence.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun consentLeadsThroughStartToLogin() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        launch.binding.llSelect.performClick()
        launch.binding.btnSure.performClick()
        val start = Robolectric.buildActivity(StartActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        val login = shadowOf(start).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(start.isFinishing)
        // Setting up LoginActivity from the captured intent makes the test fail if the login
        // screen throws while it is created and shown.
        Robolectric.buildActivity(LoginActivity::class.java, login).setup()
    }
}

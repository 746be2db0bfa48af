/*
 * Tests LaunchActivity's consent screen and what later launches do once consent is stored. Consent
 * lives under the "keyInitial" flag in SpHelper. The tests null AppConfig.versionName and check
 * that it becomes non-null again, which shows that the init step run after consent took place.
 * Agreement links are checked through the data of the intents they start.
 */
package com.bellerio.nsevidence

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import com.bellerio.common.BaseApplication
import com.bellerio.common.utils.helper.SpHelper
import com.bellerio.nsevidence.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    /**
     * JUnit makes a new test object for every test method, so each test gets its own freshly
     * set-up LaunchActivity.
     */
    private val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    private val binding get() = activity.binding

    /**
     * nextStartedActivity removes the intent it returns, so successive calls see launches in the
     * order they happened.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun confirmNeedsTheTickThenStoresConsentAndOpensStart() {
        // Without the tick, confirm only shows the toast: the screen stays open and no consent is
        // stored.
        binding.btnSure.performClick()
        assertEquals("请先确认已阅读用户协议", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(SpHelper.getBoolean("keyInitial"))

        // Each tap toggles the tick: the first fills it, the second clears it, and the third
        // leaves it filled for the confirm below.
        binding.llSelect.performClick()
        assertEquals(R.mipmap.ic_check_fill, shadowOf(binding.ivSelect.drawable).createdFromResId)
        binding.llSelect.performClick()
        assertEquals(R.mipmap.ic_check_unfill, shadowOf(binding.ivSelect.drawable).createdFromResId)
        binding.llSelect.performClick()

        // versionName is cleared so a non-null value afterwards proves that confirming ran the
        // init step.
        AppConfig.versionName = null
        binding.btnSure.performClick()
        assertTrue(SpHelper.getBoolean("keyInitial"))
        assertNotNull("initAfterConsent ran", AppConfig.versionName)
        assertEquals("com.bellerio.nsevidence.activity.StartActivity", nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelClosesWithoutConsent() {
        binding.btnCancel.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(SpHelper.getBoolean("keyInitial"))
    }

    @Test
    fun linksOpenTheAgreements() {
        // The first two clickable spans must cover the two agreement titles.
        val text = binding.tvTips.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString())
        val protocol = activity.getString(R.string.label_platform_protocol)
        val privacy = activity.getString(R.string.label_privacy_policy)

        // Each span must start an intent whose data is the matching string resource.
        spans[0].onClick(binding.tvTips)
        assertEquals(protocol, nextStarted().dataString)
        spans[1].onClick(binding.tvTips)
        assertEquals(privacy, nextStarted().dataString)
        binding.tvPlatformProtocol.performClick()
        // peekNextStartedActivity doesn't remove the intent, so the nextStarted call after it
        // still reads the same launch.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).peekNextStartedActivity().action)
        assertEquals(protocol, nextStarted().dataString)
        binding.tvPrivacyPolicy.performClick()
        assertEquals(privacy, nextStarted().dataString)
    }

    @Test
    fun aLaunchAfterConsentGoesOnWithoutAsking() {
        // With consent already stored the screen asks nothing and goes on to StartActivity, or to
        // MainActivity once a user is logged in.
        SpHelper.put("keyInitial", true)
        val later = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals("com.bellerio.nsevidence.activity.StartActivity", shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
        TestServer.loggedInUser()
        val loggedIn = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals("com.bellerio.nsevidence.activity.MainActivity", shadowOf(loggedIn).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterStartRunsTheConsentedInitAtOnce() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        AppConfig.versionName = null
        // Running onCreate again without consent must leave versionName null; once consent is
        // stored, the same call fills it.
        app.onCreate()
        assertNull(AppConfig.versionName)
        SpHelper.put("keyInitial", true)
        app.onCreate()
        assertNotNull(AppConfig.versionName)
    }
}

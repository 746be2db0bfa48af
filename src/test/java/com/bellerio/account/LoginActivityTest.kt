/*
 * Registers a fresh mobile with the password "abc123" on TestServer before each test and opens
 * LoginActivity. The tests cover password login, the input checks and their toasts, the password
 * toggle, the clear button and links, and SMS-code login including the resend countdown. opensMain
 * is the shared success check: MainActivity started, the login screen finishing, and AccountHelper
 * holding the user with this mobile.
 */
package com.bellerio.account

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import com.bellerio.account.activity.LoginActivity
import com.bellerio.account.activity.RegisterActivity
import com.bellerio.account.activity.ResetPasswordActivity
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var activity: LoginActivity
    /**
     * JUnit creates one instance per test method, so each test gets its own number from newMobile
     * before setUp registers it.
     */
    private val mobile = TestServer.newMobile()

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.register(mobile, "abc123")
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Waits rather than asserts at once, because these toasts follow a server reply. Only the
     * latest toast is compared, so an earlier toast with other text does not count.
     */
    private fun toast(text: String) = TestServer.waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun opensMain() {
        // The started Intent is compared by full class name. isFinishing shows that the login
        // screen closes itself after routing to MainActivity.
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.bellerio.nsevidence.activity.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(mobile, AccountHelper.getUser()!!.mobile)
        assertTrue(AccountHelper.isLoggedIn())
    }

    @Test
    fun passwordLoginOpensMain() {
        activity.passwordBinding.etMobile.setText(mobile)
        activity.passwordBinding.etPassword.setText("wrong1")
        activity.binding.btnLogin.performClick()
        // The wrong password gets the error toast and leaves no one logged in; the right password
        // on the same screen then succeeds.
        toast("手机号或密码错误")
        assertFalse(AccountHelper.isLoggedIn())
        activity.passwordBinding.etPassword.setText("abc123")
        activity.binding.btnLogin.performClick()
        opensMain()
    }

    @Test
    fun passwordChecksShowToasts() {
        // These checks answer without waiting, in this order: an empty mobile, a 10-digit mobile,
        // then a 4-character password. Each gives its own toast.
        activity.binding.btnLogin.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        activity.passwordBinding.etMobile.setText("1391234567")
        activity.binding.btnLogin.performClick()
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast())
        activity.passwordBinding.etMobile.setText(mobile)
        activity.passwordBinding.etPassword.setText("ab12")
        activity.binding.btnLogin.performClick()
        assertEquals("请输入6-18位数字及字母的组合密码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun passwordToggleClearAndLinks() {
        // ivMethod makes the password field show its text, ivClear empties the mobile field, and
        // tvRegister and tvResetPassword each start their screen.
        activity.passwordBinding.ivMethod.performClick()
        assertTrue(activity.passwordBinding.etPassword.transformationMethod is HideReturnsTransformationMethod)
        activity.passwordBinding.etMobile.setText(mobile)
        activity.passwordBinding.ivClear.performClick()
        assertEquals("", activity.passwordBinding.etMobile.text.toString())
        activity.binding.tvRegister.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.tvResetPassword.performClick()
        assertEquals(ResetPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun smsLoginWithTheSentCode() {
        // tvMethod flips vfLogin to child 1, the code form, and its label becomes 密码登录 for
        // switching back.
        activity.binding.tvMethod.performClick()
        assertEquals(1, activity.binding.vfLogin.displayedChild)
        assertEquals("密码登录", activity.binding.tvMethod.text.toString())
        activity.codeBinding.etMobile.setText(mobile)
        activity.codeBinding.tvCode.performClick()
        toast("验证码发送成功")
        assertTrue(activity.codeBinding.tvCode.text.startsWith("已发送"))
        // Once the code is sent, tvCode is disabled and shows 已发送 text while the countdown runs.
        assertFalse(activity.codeBinding.tvCode.isEnabled)

        val code = TestServer.server.lastSmsCode(mobile)
        // The wrong code always differs from the sent one: 000001 if the server sent 000000,
        // otherwise 000000.
        activity.codeBinding.etCode.setText(if (code == "000000") "000001" else "000000")
        activity.binding.btnLogin.performClick()
        toast("验证码错误")
        activity.codeBinding.etCode.setText(code)
        activity.binding.btnLogin.performClick()
        opensMain()
        // Advancing the main looper by 61 seconds runs the countdown past its end, so the button
        // reads 重发验证码 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重发验证码", activity.codeBinding.tvCode.text.toString())
    }
}

/*
 * Fills RegisterActivity's form with a fresh mobile and the SMS code the TestServer recorded for
 * it. The tests then check a company registration, the form's refusal toasts, and the refusal of a
 * mobile that is already registered. Each test calls fill first, which requests the code, waits
 * for the sent toast and copies lastSmsCode into the code field. JUnit builds a new instance for
 * each test, so every test gets its own mobile.
 */
package com.bellerio.account

import com.bellerio.account.activity.LoginActivity
import com.bellerio.account.activity.RegisterActivity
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

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private lateinit var activity: RegisterActivity
    private val binding get() = activity.binding
    private val mobile = TestServer.newMobile()

    @Before
    fun setUp() {
        TestServer.start()
        activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    private fun toast(text: String) = TestServer.waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun fill(password2: String = "abc123") {
        binding.etMobile.setText(mobile)
        binding.tvCode.performClick()
        toast("验证码发送成功")
        binding.etCode.setText(TestServer.server.lastSmsCode(mobile))
        binding.etPassword.setText("abc123")
        binding.etPassword2.setText(password2)
    }

    @Test
    fun registerAsCompanyThenLogin() {
        fill()
        // The code button stays disabled once a code has been sent.
        assertFalse(binding.tvCode.isEnabled)
        binding.llCompanySelect.performClick()
        binding.llSelect.performClick()
        binding.btnRegister.performClick()
        toast("注册成功")
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Registering as a company sets the server-side status to "2", and the login post after it
        // uses the password chosen in fill.
        assertEquals("2", TestServer.server.userInfo(mobile)["status"])
        TestServer.post("user/login", "mobile" to mobile, "password" to "abc123")
    }

    @Test
    fun checksShowToasts() {
        // The passwords differ by one character, so the toasts below follow the form's check
        // order: identity, then consent, then matching passwords, then format.
        fill(password2 = "abc124")
        binding.btnRegister.performClick()
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast())
        binding.llPersonSelect.performClick()
        binding.btnRegister.performClick()
        assertEquals("请先同意平台协议和隐私政策", ShadowToast.getTextOfLatestToast())
        binding.llSelect.performClick()
        binding.btnRegister.performClick()
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast())
        // This password is nineteen characters, one over the 18 the format toast names.
        binding.etPassword.setText("abc123abc123abc123a")
        binding.etPassword2.setText("abc123abc123abc123a")
        binding.btnRegister.performClick()
        assertEquals("请输入6-18位数字及字母的组合密码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRegisteredMobileIsRefused() {
        TestServer.register(mobile)
        fill()
        binding.llPersonSelect.performClick()
        binding.llSelect.performClick()
        binding.btnRegister.performClick()
        toast("该手机号已注册")
        assertFalse(activity.isFinishing)
    }
}

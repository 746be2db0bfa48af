/*
 * Resets a registered user's password through ResetPasswordActivity. setUp registers the mobile
 * with "abc123" and fills a fixed code and two passwords that differ, so each test changes only
 * the fields it needs. The success path swaps in the code the server sent, makes the passwords
 * match and logs in with the new one.
 */
package com.bellerio.account

import com.bellerio.account.activity.ResetPasswordActivity
import com.bellerio.nsevidence.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {
    private lateinit var activity: ResetPasswordActivity
    private val binding get() = activity.binding
    private val mobile = TestServer.newMobile()

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.register(mobile, "abc123")
        activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        binding.etMobile.setText(mobile)
        binding.etCode.setText("123456")
        binding.etPassword.setText("new123")
        binding.etPassword2.setText("new124")
    }

    private fun toast(text: String) = TestServer.waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun resetThenLoginWithTheNewPassword() {
        binding.tvCode.performClick()
        toast("验证码发送成功")
        binding.etCode.setText(TestServer.server.lastSmsCode(mobile))
        // Making password2 match clears the mismatch that setUp left in place.
        binding.etPassword2.setText("new123")
        binding.btnReset.performClick()
        toast("重置成功")
        assertTrue(activity.isFinishing)
        TestServer.post("user/login", "mobile" to mobile, "password" to "new123")
    }

    @Test
    fun checksShowToasts() {
        binding.btnReset.performClick()
        // The reset is refused before any code is requested, even though the code field already
        // holds "123456".
        assertEquals("验证码校验内容为空，请重新获取验证码", ShadowToast.getTextOfLatestToast())
        binding.tvCode.performClick()
        toast("验证码发送成功")
        binding.btnReset.performClick()
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast())
        // This is new123 three times plus n, nineteen characters, one over the 18 allowed.
        binding.etPassword.setText("new123new123new123n")
        binding.etPassword2.setText("new123new123new123n")
        binding.btnReset.performClick()
        assertEquals("请输入6-18位数字及字母的组合密码", ShadowToast.getTextOfLatestToast())
    }
}

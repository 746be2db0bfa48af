package com.bellerio.account

import android.content.Intent
import com.bellerio.account.activity.LoginActivity
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.nsevidence.TestServer
import app.rx.RxTransformers
import common.http.callback.ApiResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    @Test
    fun a408AnswerLogsOut() {
        TestServer.start()
        val user = TestServer.loggedInUser()
        TestServer.server.invalidateTokens(user.mobile)
        var message: String? = null
        AccountSubscribe.accountService.userInfo().compose(RxTransformers.provideTransformer())
            .subscribeWith(object : ApiResponseCallback<UserInfoModel>() {
                override fun onFailure(throwable: Throwable?, msg: String?) {
                    message = msg
                }
            })
        TestServer.waitFor { message != null }
        assertEquals("登录已过期，请重新登录", message)
        assertFalse(AccountHelper.isLoggedIn())
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}

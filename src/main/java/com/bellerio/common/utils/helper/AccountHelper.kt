package com.bellerio.common.utils.helper

import android.content.Intent
import com.bellerio.common.BaseApplication
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.model.UserModel
import com.google.gson.Gson
import router.RouteNavigator

/**
 * The logged-in user: login stores the user with its token, user/info the account's details.
 */
object AccountHelper {
    private const val KEY_USER = "keyUser"
    private const val KEY_USER_INFO = "keyUserInfo"
    private val gson = Gson()

    @JvmStatic
    fun saveUser(model: UserModel?) {
        model ?: return
        SpHelper.put(KEY_USER, gson.toJson(model))
    }

    @JvmStatic
    fun getUser(): UserModel? = SpHelper.getString(KEY_USER)?.let { gson.fromJson(it, UserModel::class.java) }

    @JvmStatic
    fun getToken(): String? = getUser()?.token

    @JvmStatic
    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    @JvmStatic
    fun saveUserInfo(model: UserInfoModel?) {
        model ?: return
        SpHelper.put(KEY_USER_INFO, gson.toJson(model))
    }

    @JvmStatic
    fun getUserInfo(): UserInfoModel? =
        SpHelper.getString(KEY_USER_INFO)?.let { gson.fromJson(it, UserInfoModel::class.java) }

    @JvmStatic
    fun getUserId(): String? = getUserInfo()?.userId

    /** The account type: "1" person, else company. */
    @JvmStatic
    fun getStatus(): String? = getUserInfo()?.status

    /** The verification state: "1" not verified, "2" pending, "3" verified, "4" refused. */
    @JvmStatic
    fun getUserStatus(): String? = getUserInfo()?.userStatus

    @JvmStatic
    fun getPoints(): String = getUserInfo()?.points?.takeIf { it.isNotEmpty() } ?: "0"

    /** Keeps a verification state the server has taken, until the next user/info. */
    @JvmStatic
    fun saveAuthStatus(userStatus: String) {
        saveUserInfo((getUserInfo() ?: UserInfoModel()).also { it.userStatus = userStatus })
    }

    /** Forgets the user and opens the login screen in a new task; also what a 408 answer does. */
    @JvmStatic
    fun logout() {
        SpHelper.remove(KEY_USER)
        SpHelper.remove(KEY_USER_INFO)
        val app = BaseApplication.instance ?: return
        RouteNavigator.navigate(app, "/account/LoginActivity", Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

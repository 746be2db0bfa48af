package com.bellerio.common

import android.app.Application
import app.config.AppConfig
import app.device.DeviceInfo
import com.bellerio.common.utils.helper.SpHelper
import com.tencent.mmkv.MMKV

/**
 * The Application: what needs the user's consent (the device facts) starts in initAfterConsent,
 * at once when the consent flag "keyInitial" is stored, else when the consent screen stores it.
 */
open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        var instance: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        AppConfig.rootDir = (getExternalFilesDir(null) ?: filesDir).absolutePath
        AppConfig.apkDir = AppConfig.rootDir
        if (SpHelper.getBoolean("keyInitial")) {
            initAfterConsent()
        }
    }

    fun initAfterConsent() {
        DeviceInfo.init(this)
    }
}

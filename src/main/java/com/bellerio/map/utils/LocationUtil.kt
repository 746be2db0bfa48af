/*
 * Wraps one AMap location client so that each startLocation call hands a single location fix to a
 * callback supplied by the caller. The init block sets high-accuracy, GPS-first, sign-in purpose
 * options and registers this object as the listener. startLocation stores the callback, enables
 * background location with a notification and starts the client. onLocationChanged builds a
 * MapModel, passes it to the stored callback, clears the callback and stops the client.
 * checkGpsEnabled works on its own: when GPS is off, it shows a dialog that can open the system
 * location settings.
 */
package com.bellerio.map.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.bellerio.nsevidence.R
import app.dialog.ActionDialog
import app.dialog.listener.DialogActionListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bellerio.common.BaseApplication
import com.bellerio.map.model.MapModel
import java.lang.ref.WeakReference

@SuppressLint("MissingPermission")
class LocationUtil : AMapLocationListener {
    companion object {
        @JvmStatic
        val instance by lazy { LocationUtil() }
    }

    /**
     * 上下文
     */
    private val context by lazy { BaseApplication.instance?.applicationContext }

    /**
     * 通知管理器
     */
    private var notificationManager: NotificationManager? = null

    /**
     * 定位客户端
     */
    private var locationClient: AMapLocationClient? = AMapLocationClient(context)

    /**
     * 回调
     */
    private var callback: LocationCallback? = null

    /**
     * This runs after locationClient is built, so the listener and options apply to that client;
     * interval and httpTimeOut are in milliseconds.
     */
    init {
        val option = AMapLocationClientOption()
        locationClient?.setLocationListener(this)   //设置定位监听回调
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式
        option.isGpsFirst = true        //打开GPS优先
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn    //高精度定位模式中的签到场景
        option.interval = 1000          //设置定位间隔
        option.isMockEnable = false     //不允许模拟定位
        option.isSensorEnable = true    //打开传感器
        option.isOnceLocationLatest = true      //单次定位返回最近定位数据
        option.httpTimeOut = 3000L              //设置定位超时时间
        locationClient?.setLocationOption(option)
    }

    /**
     * 构建通知
     */
    private fun buildNotification(): Notification {
        // From API 26 a notification needs a channel. Creating a channel whose id already exists
        // does not add a second one, so this can run on every startLocation.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager =
                    BaseApplication.instance?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            }
            val notificationChannel =
                NotificationChannel("dataqin", "示例公司", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.setShowBadge(true)
            notificationManager?.createNotificationChannel(notificationChannel)

            // The builder must use the same id the channel was created with, or the notification
            // has no channel on API 26 and later.
            Notification.Builder(context, "dataqin")
        } else {
            Notification.Builder(context)
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle("阅证")
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * 销毁
     */
    fun destroy() {
        locationClient?.onDestroy()
    }

    /**
     * 检查GPS定位
     */
    fun checkGpsEnabled(activity: Activity?): Boolean {
        val wr = WeakReference(activity)
        // The cast is to a non-null type, so a null or already collected activity makes this throw
        // instead of returning.
        val locationManager =
            wr.get()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When GPS is off, this returns false right after showing the dialog, without waiting for
        // the user's choice; confirm opens the location settings through SettingsCallback.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ActionDialog.create(wr.get())
                .setListener(SettingsCallback(wr))
                .setTextsWithCancel("系统提示", "请打开手机GPS，提高取证准确性", "确定", "取消")
                .show()
            return false
        }
        return true
    }

    /**
     * 开启定位
     */
    fun startLocation(onLocationCallBack: LocationCallback) {
        // This replaces any earlier pending callback, so only the latest caller receives the next
        // fix.
        callback = onLocationCallBack
        // 2001 is the notification id AMap uses for the background-location notification.
        locationClient?.enableBackgroundLocation(2001, buildNotification())
        locationClient?.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        locationClient?.disableBackgroundLocation(true)
        locationClient?.stopLocation()
    }

    /**
     * 定位监听
     */
    override fun onLocationChanged(location: AMapLocation?) {
        // A null location or a nonzero errorCode leaves the default MapModel, so the callback is
        // still invoked on failure.
        var entity = MapModel()
        if (location != null && location.errorCode == 0) {
            entity = MapModel(
                location.address,
                location.adCode,
                location.longitude,
                location.latitude
            )
        }

        // Example: a fix with errorCode 0 but a null or empty address, or any failed fix, ends up
        // with the placeholder text here.
        if (TextUtils.isEmpty(entity.address)) {
            entity.address = "未获取到位置描述"
        }
        callback?.onLocationResult(entity)
        // Clearing the callback means a further fix that arrives before the client stops calls no
        // one.
        callback = null
        // Stopping after the first result means each startLocation delivers one fix despite the
        // 1000 ms interval. It also turns off background location and removes its notification,
        // which the next startLocation turns on again.
        stopLocation()
    }

    /**
     * 定位回调
     */
    interface LocationCallback {
        /**
         * [model] 定位实体
         */
        fun onLocationResult(model: MapModel)
    }

    /**
     * 跳转GPS回调
     */
    class SettingsCallback(private val activity: WeakReference<Activity?>) : DialogActionListener {
        /**
         * 确定回调
         */
        override fun onConfirm() {
            // If the activity has already been collected, get() returns null and nothing is
            // opened.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.get()?.startActivity(intent)
        }

        /**
         * 取消回调
         */
        override fun onCancel() {}
    }
}

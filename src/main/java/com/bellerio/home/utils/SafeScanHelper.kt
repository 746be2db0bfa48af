/*
 * Runs a device security scan and feeds its result to an expandable list and a record button.
 * registerUsbReceiver must run first: it stores the activity in a weak reference that factory and
 * the probes dereference, and it registers the receiver that keeps the USB flag current. factory
 * queries launcher labels, builds three headers of check rows, then runs each probe and rewrites
 * rows by fixed index. setupScanList and isAllSafe both call factory, so each call repeats the
 * full scan.
 */
package com.bellerio.home.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.TextUtils
import android.widget.TextView
import com.bellerio.home.model.SafeBodyModel
import com.bellerio.home.model.SafeHeaderModel
import com.bellerio.home.widget.ScanListView
import base.image.LogUtils
import app.config.AppConfig
import com.bellerio.home.adapter.SafeScanAdapter
import java.io.File
import java.lang.ref.WeakReference

object SafeScanHelper {

    /**
     * Set only by registerUsbReceiver; reading it before that throws, and factory uses !! so a
     * cleared activity also throws.
     */
    private lateinit var weakActivity: WeakReference<Activity>
    /**
     * One receiver instance, so register and unregister pass the same object.
     */
    private val usbReceiverLazy: UsbStateReceiver by lazy { UsbStateReceiver() }
    private const val RECEIVER_USB: String = "android.hardware.usb.action.USB_STATE"
    private const val RECEIVER_IN: String = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
    private const val RECEIVER_OUT: String = "android.hardware.usb.action.USB_DEVICE_DETACHED"
    /**
     * Holds visible launcher labels, not package names, from the last factory call;
     * isPackageInList matches against these labels.
     */
    private val packageNameListLazy: ArrayList<String> by lazy { ArrayList() }
    private val TAG = "SafeScanHelper"
    /**
     * Raw result of the last launcher query; factory reads it only within the same call.
     */
    private var apps: List<ResolveInfo>? = null
    /**
     * Written by UsbStateReceiver when a broadcast arrives and read by factory through
     * isUsbAttached; it stays false until some USB broadcast is received.
     */
    @Volatile
    private var usbAttached = false

    class UsbStateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // A null intent or action gives a null action, and Kotlin's nullable equals then
            // returns false for all three checks, leaving the flag unchanged.
            if (action.equals(RECEIVER_IN)) {
                usbAttached = true
            }
            if (action.equals(RECEIVER_OUT)) {
                usbAttached = false
            }
            // A USB_STATE broadcast without the connected extra sets the flag to false.
            if (action.equals(RECEIVER_USB)) usbAttached = intent?.extras?.getBoolean("connected") ?: false
        }
    }

    @JvmStatic
    fun factory(): List<SafeHeaderModel> {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Cleared first so repeated scans do not pile up duplicate labels.
        getPackageNameList().clear()
        apps = weakActivity.get()!!.packageManager.queryIntentActivities(intent, 0)
        apps?.let {
            for (i in it.indices) {
                val activityInfo = it[i].activityInfo
                val packageName = activityInfo.packageName
                val className = activityInfo.name
                val title = activityInfo.loadLabel(weakActivity.get()!!.packageManager)
                getPackageNameList().add(title.toString())
                LogUtils.d(TAG, "$title----$packageName----$className")
            }
        }
        // A header's state is true only when none of its rows flagged; a row's state true means it
        // shows a problem and keeps its default warning text.
        var isAllSecure = true
        val dataList = ArrayList<SafeHeaderModel>()
        val networkChecks = ArrayList<SafeBodyModel>()
        val vpnCheck = SafeBodyModel("VPN情况", "请关闭VPN", true)
        val proxyCheck = SafeBodyModel("代理情况", "请关闭代理", true)
        val mobileDataCheck = SafeBodyModel("网络情况", "请使用移动流量", true)
        val header1 = SafeHeaderModel("一、网络安全性检查", true)
        networkChecks.add(vpnCheck)
        networkChecks.add(proxyCheck)
        networkChecks.add(mobileDataCheck)
        header1.data = networkChecks
        dataList.add(header1)
        val systemChecks = ArrayList<SafeBodyModel>()
        val rootCheck = SafeBodyModel("ROOT情况", "请使用未ROOT的手机", true)
        val developerCheck = SafeBodyModel("开发者选项", "请关闭开发者选项", true)
        val usbCheck = SafeBodyModel("外部设备接入情况", "请拔除外部设备", true)
        val locationAppCheck = SafeBodyModel("是否有应用修改地\n理位置信息", "未发现", false)
        val header2 = SafeHeaderModel("二、系统安全性检查", true)
        systemChecks.add(rootCheck)
        systemChecks.add(developerCheck)
        systemChecks.add(usbCheck)
        systemChecks.add(locationAppCheck)
        header2.data = systemChecks
        dataList.add(header2)
        val appChecks = ArrayList<SafeBodyModel>()
        val versionCheck = SafeBodyModel("本应用是否为最新版本", "请将应用更新至最新版本", true)
        val header3 = SafeHeaderModel("三、应用安全性检查", true)
        appChecks.add(versionCheck)
        header3.data = appChecks
        dataList.add(header3)
        // Rows are addressed by position, so these indexes must match the add order above: header
        // 0 is VPN, proxy, mobile data; header 1 is root, developer options, USB, location apps;
        // header 2 is version.
        val isVpnConnected = isVpnConnected()
        if (!isVpnConnected) {
            dataList[0].data!![0].content = "未开启"
            dataList[0].data!![0].state = false
        } else {
            isAllSecure = false
        }
        val hasProxy = isProxySet()
        if (!hasProxy) {
            dataList[0].data!![1].content = "未开启"
            dataList[0].data!![1].state = false
        } else {
            isAllSecure = false
        }
        val isMobile = isUsingMobileData()
        // Here the safe case is being on mobile data; Wi-Fi, no network or a missing activity all
        // count as unsafe.
        if (isMobile) {
            dataList[0].data!![2].content = "移动流量"
            dataList[0].data!![2].state = false
        } else {
            isAllSecure = false
        }
        dataList[0].state = isAllSecure
        // Reset before the system group so the network result does not carry over.
        isAllSecure = true
        val isRooted = isRooted()
        if (!isRooted) {
            dataList[1].data!![0].content = "未ROOT"
            dataList[1].data!![0].state = false
        } else {
            isAllSecure = false
        }
        val isDevelopmentOpened = isDeveloperOptionsEnabled()
        if (!isDevelopmentOpened) {
            dataList[1].data!![1].content = "未开启"
            dataList[1].data!![1].state = false
        } else {
            isAllSecure = false
        }
        val isUsbAttached = isUsbAttached()
        if (!isUsbAttached) {
            dataList[1].data!![2].content = "未接入"
            dataList[1].data!![2].state = false
        } else {
            isAllSecure = false
        }
        // Each matched label is appended with a trailing separator; for matches A and B this gives
        // "A、B、", and the replace below turns "请卸载A、B、应用" into "请卸载A、B应用".
        var haveWrongPackageName = ""
        if (isPackageInList("虚拟定位"))
            haveWrongPackageName += "虚拟定位、"
        if (isPackageInList("修改定位器"))
            haveWrongPackageName += "修改定位器、"
        if (isPackageInList("模拟定位助手"))
            haveWrongPackageName += "模拟定位助手、"
        if (isPackageInList("虚拟定位神器"))
            haveWrongPackageName += "虚拟定位神器、"
        if (isPackageInList("分身多开"))
            haveWrongPackageName += "分身多开、"
        if (isPackageInList("抖商虚拟助手"))
            haveWrongPackageName += "抖商虚拟助手、"
        if (isPackageInList("小鹏定位助手"))
            haveWrongPackageName += "小鹏定位助手、"
        if (isPackageInList("小隐大师"))
            haveWrongPackageName += "小隐大师、"
        if (isPackageInList("摩尼定位"))
            haveWrongPackageName += "摩尼定位、"
        if (isPackageInList("悟空分身"))
            haveWrongPackageName += "悟空分身、"
        if (isPackageInList("虚拟定位精灵"))
            haveWrongPackageName += "虚拟定位精灵、"
        if (isPackageInList("八门虚拟神器"))
            haveWrongPackageName += "八门虚拟神器、"
        if (!TextUtils.isEmpty(haveWrongPackageName))
            haveWrongPackageName = "请卸载${haveWrongPackageName}应用".replace("、应用", "应用")
        // Unlike the other rows, this one starts with state false, so both branches set content
        // and state explicitly.
        if (!TextUtils.isEmpty(haveWrongPackageName)) {
            isAllSecure = false
            dataList[1].data!![3].content = haveWrongPackageName
            dataList[1].data!![3].state = true
        } else {
            dataList[1].data!![3].content = "未发现"
            dataList[1].data!![3].state = false
        }
        dataList[1].state = isAllSecure
        // The app group starts unsafe and becomes safe only when the version matches, so a failed
        // version check leaves the row's default warning.
        isAllSecure = false
        val isLatest = isLatestVersion()
        if (isLatest) {
            isAllSecure = true
            dataList[2].data!![0].content = "是"
            dataList[2].data!![0].state = false
        }
        dataList[2].state = isAllSecure
        return dataList
    }

    private fun isDeveloperOptionsEnabled(): Boolean {
        // A missing setting reads as 0, which counts as disabled.
        return Settings.Global.getInt(weakActivity.get()!!.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
    }

    private fun isUsbAttached(): Boolean = usbAttached

    private fun isPackageInList(packageName: String): Boolean {
        return getPackageNameList().contains(packageName)
    }

    /**
     * 判断是否是最新版本
     */
    private fun isLatestVersion(): Boolean {
        try {
            // Dots and v/V are removed before comparing, so "v1.2.3" and "1.2.3" both become "123"
            // and match; a null version throws inside the try and yields false.
            val appCurVersion = AppConfig.versionName!!.replace(".", "").replace("v", "").replace("V", "")
            return appCurVersion == AppConfig.latestVersion!!.replace(".", "").replace("v", "").replace("V", "")
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Only checks for an su binary at these three fixed paths.
     */
    private fun isRooted(): Boolean = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    private fun isProxySet(): Boolean {
        // Reads JVM proxy properties; an empty or missing host means no proxy. With a host set, a
        // missing port becomes -1 and counts as no proxy, while a non-numeric port makes parseInt
        // throw out of this method.
        val host = System.getProperty("http.proxyHost");
        return if (!TextUtils.isEmpty(host)) {
            val port = System.getProperty("http.proxyPort")
            return Integer.parseInt(port ?: "-1") != -1
        } else {
            false
        }
    }

    private fun isUsingMobileData(): Boolean {
        val manager = weakActivity.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // No activity, no service or no active network gives a null type, which is not
        // TYPE_MOBILE, so the result is false.
        return manager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }

    @SuppressLint("MissingPermission")
    private fun isVpnConnected(): Boolean {
        val manager = (weakActivity.get()?.getSystemService(Context.CONNECTIVITY_SERVICE)) as? ConnectivityManager
        manager?.let {
            // Checks only the legacy VPN network type; a missing manager or missing VPN network
            // info gives false.
            return it.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected == true
        } ?: return false
    }

    @JvmStatic
    fun unregisterUsbReceiver() {
        // Exceptions are swallowed; on Android, unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        try {
            weakActivity.get()?.unregisterReceiver(getUsbBroadCastReceiver())
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun registerUsbReceiver(activity: Activity) {
        // Replaces any earlier activity reference, so later scans and unregistering use this
        // activity.
        weakActivity = WeakReference(activity)
        val filter = IntentFilter()
        filter.addAction(RECEIVER_USB)
        filter.addAction(RECEIVER_IN)
        filter.addAction(RECEIVER_OUT)
        weakActivity.get()?.registerReceiver(getUsbBroadCastReceiver(), filter)
    }

    private fun getPackageNameList(): ArrayList<String> {
        return packageNameListLazy
    }

    private fun getUsbBroadCastReceiver(): UsbStateReceiver {
        return usbReceiverLazy
    }

    @JvmStatic
    fun setupScanList(elvList: ScanListView, tvRecord: TextView) {
        val securityReportList = factory()
        elvList.setGroupIndicator(null)
        // factory has already run, so the adapter gets the finished headers with their states.
        elvList.setAdapter(SafeScanAdapter(weakActivity.get()!!, securityReportList))

        var isAllSecure = true
        // Every group is expanded, and any header with state false disables the record button.
        securityReportList.forEachIndexed { index, safeHeaderModel ->
            if (!safeHeaderModel.state)
                isAllSecure = false
            elvList.expandGroup(index)
        }

        // consume group clicks so the expanded groups stay open
        elvList.setOnGroupClickListener { _, _, _, _ -> true }

        // Enabling depends on every group being safe; the button text is set the same either way.
        if (isAllSecure) {
            tvRecord.isEnabled = true
            tvRecord.text = "开始录屏"
        } else {
            tvRecord.isEnabled = false
            tvRecord.text = "开始录屏"
        }
    }

    fun isAllSafe(): Boolean {
        // Runs a full new scan, including the launcher query, and returns false at the first
        // header whose state is false; it needs registerUsbReceiver to have run.
        factory().forEach {
            if (!it.state)
                return false
        }
        return true
    }
}

/*
 * Gathers screen size, density, status bar height, network address, wlan0 hardware address,
 * telephony device ID and package version, and writes them into static AppConfig fields. It also
 * offers boolean storage backed by MMKV and a helper that fakes a tap on a view. init must run
 * first: it stores the application context that every private lookup reads. The lookups catch the
 * exceptions they expect and return null, an empty string or zero instead.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.mmkv.MMKV;

import app.config.AppConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

@SuppressLint({"MissingPermission", "HardwareIds", "StaticFieldLeak"})
public class DeviceInfo {

    // Set only by init; every private lookup dereferences it, so calling them earlier fails.
    private static Context appContext;
    // Fetched when the class is first loaded, so MMKV must already be set up by then; shared by
    // getBoolean and putBoolean.
    private static MMKV kvStore = MMKV.defaultMMKV();

    /**
     * 获取版本号(内部识别号)
     */
    private static long getVersionCode() {
        long versionCode = 0;
        try {
            PackageInfo pi = appContext.getApplicationContext().getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            // From Android P on, the long code is read, which also carries the major-version bits;
            // older releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }

    /**
     * 获取版本号
     */
    private static String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = appContext.getApplicationContext().getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }

    private static String getDeviceId() {
        String deviceId = null;
        // A SecurityException, e.g. when the phone permission is not granted, leaves the result
        // null.
        try {
            deviceId = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException ignore) {

        }
        return deviceId;
    }


    private static String getLocalIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);//获取系统的连接服务
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();//获取网络的连接情况

        // Only mobile and Wi-Fi are handled; no network, a disconnected one or any other type ends
        // in null.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {  //判断网络连接类型
                try {
                    // Scans every interface and returns the first non-loopback IPv4 address found,
                    // whichever interface it belongs to; if none qualifies the loop ends and null
                    // is returned.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkinterface = en.nextElement();
                        Enumeration<InetAddress> inetAddresses = networkinterface.getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress inetAddress = inetAddresses.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    return null;
                }
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wi-Fi reports its address as a packed int, which intToIp turns into dotted form.
                WifiInfo info = ((WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                return intToIp(info.getIpAddress());
            }
        }
        return null;
    }


    private static String getMacAddress() {
        try {
            // Only the interface named wlan0 (any case) is read; if it is absent, has no hardware
            // address or anything throws, the result is null.
            List<NetworkInterface> nilList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nilList) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }
                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, e.g. 0x0A,0xB1
                        // gives "0A:B1:" before the trailing colon is removed below.
                        mac.append(String.format("%02X:", b));
                    }
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }


    public static void init(Application application) {
        appContext = application;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        AppConfig.densityDpi = metrics.densityDpi;
        // Looks up the framework's status_bar_height dimension by name and converts it to pixels.
        AppConfig.statusBarHeight = appContext.getResources().getDimensionPixelSize(
                appContext.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        AppConfig.localIp = getLocalIp();
        AppConfig.macAddress = getMacAddress();
        AppConfig.deviceId = getDeviceId();
        AppConfig.versionCode = getVersionCode();
        AppConfig.versionName = getVersionName();
    }

    // Returns false when the key has never been stored.
    public static boolean getBoolean(String key) {
        return kvStore.decodeBool(key, false);
    }

    public static boolean putBoolean(String key, boolean value) {
        return kvStore.encode(key, value);
    }


    /**
     * 模拟点击事件
     */
    public static void simulateTap(View v) {
        // Both events share one down time so the view reads them as one gesture. They go straight
        // to onTouchEvent at local point (0,0), skipping dispatchTouchEvent and any
        // OnTouchListener. After recycling they must not be used.
        long downTime = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0);
        MotionEvent upEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0f, 0.0f, 0);
        v.onTouchEvent(downEvent);
        v.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }
}

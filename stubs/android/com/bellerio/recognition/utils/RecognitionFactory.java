// Stand-in for the project's face-verification wrapper (com.bellerio.recognition.utils.RecognitionFactory) over Alipay's identity SDK, which is not served.
package com.bellerio.recognition.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No face check can run here: a verification fails unless a test said the next one passes. Callbacks run on the main
 * thread.
 */
public final class RecognitionFactory {
    private static final RecognitionFactory INSTANCE = new RecognitionFactory();
    private static boolean testPassed;

    private RecognitionFactory() {
    }

    public static RecognitionFactory getInstance() {
        return INSTANCE;
    }

    /** Test hook: whether the next verification passes. */
    public static synchronized void setTestResult(boolean passed) {
        testPassed = passed;
    }

    private static synchronized boolean takeTestResult() {
        boolean passed = testPassed;
        testPassed = false;
        return passed;
    }

    /** The device's meta info as JSON, or null when it cannot be read. */
    public String initMobileMetaInfo(Activity activity) {
        try {
            return new JSONObject()
                    .put("deviceType", "android")
                    .put("appName", activity.getPackageName())
                    .put("appVersion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName)
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A passed check reports onVerifyStart, then onVerifySuccess; a failed one onVerifyFailure. */
    public void startRecognition(Activity activity, String bizCode, String certifyId, String url, RecognitionCallback callback) {
        boolean passed = takeTestResult() && url != null && !url.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (passed) {
                callback.onVerifyStart();
                callback.onVerifySuccess(certifyId, "{\"certifyId\":" + JSONObject.quote(certifyId) + ",\"passed\":\"T\"}");
            } else {
                callback.onVerifyFailure("认证失败");
            }
        });
    }

    public interface RecognitionCallback {
        void onVerifyStart();

        void onVerifySuccess(String certifyId, String response);

        void onVerifyFailure(String result);
    }
}

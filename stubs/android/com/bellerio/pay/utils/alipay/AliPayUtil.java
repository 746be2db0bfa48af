// Stand-in for the project's Alipay wrapper (com.bellerio.pay.utils.alipay.AliPayUtil) over the Alipay SDK, which is not served.
package com.bellerio.pay.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import lib.app.pay.utils.alipay.listener.AliPayResultListener;

/**
 * No Alipay here: the payment ends as the user leaving it ("6001"), unless a test set the next answer. An empty order
 * string fails ("4001"). The listener is called on the main thread: "9000" onSuccess, "6001" onUserCancel, else onFailure.
 */
public final class AliPayUtil {
    private static final AliPayUtil INSTANCE = new AliPayUtil();
    private static String testResult;

    private AliPayUtil() {
    }

    public static AliPayUtil getInstance() {
        return INSTANCE;
    }

    /** Test hook: the resultStatus of the next payment only ("9000" paid, "6001" cancelled, "4000" failed). */
    public static synchronized void setTestResult(String resultStatus) {
        testResult = resultStatus;
    }

    private static synchronized String takeTestResult() {
        String result = testResult;
        testResult = null;
        return result;
    }

    public void pay(Activity activity, String orderInfo, AliPayResultListener listener) {
        String answer = takeTestResult();
        String status = orderInfo == null || orderInfo.isEmpty() ? "4001" : answer == null ? "6001" : answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("9000".equals(status)) {
                listener.onSuccess();
            } else if ("6001".equals(status)) {
                listener.onUserCancel();
            } else {
                listener.onFailure();
            }
        });
    }
}

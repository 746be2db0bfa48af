// Stand-in for the project's Alipay result listener (lib.app.pay.utils.alipay.listener.AliPayResultListener), the callback of AliPayUtil.
package lib.app.pay.utils.alipay.listener;

public interface AliPayResultListener {
    void onSuccess();

    /** The user left the payment. */
    void onUserCancel();

    void onCancel();

    void onFailure();
}

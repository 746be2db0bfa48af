// Stand-in for the project's WeChat Pay wrapper (com.bellerio.pay.utils.wechat.WechatFactory) over the WeChat OpenSDK, which is not served.
package com.bellerio.pay.utils.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Hands a complete request to the WeChat app (com.tencent.mm) when it is installed; otherwise nothing is paid. The app
 * has no receiver of WeChat's answer, so a payment never ends as paid here.
 */
public final class WechatFactory {
    private static final WechatFactory INSTANCE = new WechatFactory();

    private WechatFactory() {
    }

    public static WechatFactory getInstance() {
        return INSTANCE;
    }

    /** True when WeChat took the request. */
    public boolean pay(Context context, PayReq req) {
        Intent wechat = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (!req.checkArgs() || wechat == null) {
            return false;
        }
        wechat.putExtra("_wxapi_payreq_appid", req.appId)
                .putExtra("_wxapi_payreq_partnerid", req.partnerId)
                .putExtra("_wxapi_payreq_prepayid", req.prepayId)
                .putExtra("_wxapi_payreq_packagevalue", req.packageValue)
                .putExtra("_wxapi_payreq_noncestr", req.nonceStr)
                .putExtra("_wxapi_payreq_timestamp", req.timeStamp)
                .putExtra("_wxapi_payreq_sign", req.sign)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(wechat);
        return true;
    }
}

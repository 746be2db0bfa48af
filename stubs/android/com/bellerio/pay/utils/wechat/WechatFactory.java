// Stand-in for the project's WeChat Pay wrapper (com.bellerio.pay.utils.wechat.WechatFactory) over the WeChat OpenSDK, which is not served.
package com.bellerio.pay.utils.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** No WeChat here: a request goes nowhere and nothing is paid. */
public final class WechatFactory {
    private static final WechatFactory INSTANCE = new WechatFactory();

    private WechatFactory() {
    }

    public static WechatFactory getInstance() {
        return INSTANCE;
    }

    public void pay(Context context, PayReq req) {
    }
}

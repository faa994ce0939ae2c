/*
 * Static helpers that start a WeChat app payment from server-supplied order fields and check
 * whether the WeChat package is installed.
 */
package com.elridex.mm.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {
    public static void pay(Context context, String appId, String partnerId, String prepayId, String nonceStr, String timestamp,
                           String packageValue, String sign) {
        // A new API instance is created on each call and bound to the given appId, which also goes
        // into the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = sign;

        LoggerEx.eLogText("============================:" + request.appId);

        // A false return means the request was not handed to WeChat, so a toast is shown. The
        // payment result itself comes back later through WXPayEntryActivity.
        boolean sendReq = api.sendReq(request);
        if (!sendReq) {
            ViewTool.showToastShort("调起微信支付失败");
        }
    }

    // 判断微信是否安装
    public static boolean isWeChatInstalled(Context context) {
        try {
            PackageManager mPackageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false. The returned info is not used.
            mPackageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

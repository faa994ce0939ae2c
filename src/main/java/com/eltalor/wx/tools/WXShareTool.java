/*
 * Registers the app with the WeChat open SDK on construction, then sends a web-page message with a
 * title, a description and an optional thumbnail to the Moments timeline scene. When WeChat is not
 * installed or the send request is rejected, a short toast is shown and no exception is thrown.
 */
package com.eltalor.wx.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.eltalor.tools.ViewTool;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat Moments through the WeChat SDK.
 */
public class WXShareTool {
    private final IWXAPI api;

    public WXShareTool(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Shares url with title and description; thumb may be null. Without WeChat installed it shows
     * a toast instead.
     */
    public void wxShareUrl(String title, String url, String description, Bitmap thumb) {
        if (!api.isWXAppInstalled()) {
            ViewTool.showToastShort("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction string different on each send, for example
        // "webpage" followed by the millisecond count.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // A false result means the request was not handed to WeChat; it says nothing about whether
        // the user finished sharing.
        if (!api.sendReq(req)) {
            ViewTool.showToastShort("分享失败");
        }
    }
}

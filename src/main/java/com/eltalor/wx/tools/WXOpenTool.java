package com.eltalor.wx.tools;

/**
 * WeChat customer-service settings for WXOpenCustomerServiceChat.Req: the enterprise WeChat corp
 * id and the customer-service url (placeholders like the app's WeChat app id).
 */
public class WXOpenTool {
    public static final String KF_ID = "YOUR_WX_KF_CORP_ID";
    public static final String KF_URL = "https://work.weixin.qq.com/kfid/YOUR_WX_KF_ID";
}

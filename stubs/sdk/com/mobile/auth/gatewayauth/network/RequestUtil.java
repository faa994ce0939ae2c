// Stand-in for the Aliyun number-auth SDK, which no registry serves: the China Mobile operator
// query. There is no operator service here, so it always refuses: the answer carries no token and
// no number.
package com.mobile.auth.gatewayauth.network;

import android.content.Context;
import android.net.Network;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {
    public static String getCmOpeatorMsg(Context context, String appId, Network network) {
        try {
            return new JSONObject().put("rspCode", "9999").put("rspMsg", "运营商服务不可用").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the Aliyun number-auth SDK, which no registry serves: plain phone-number sign-in.
// One-tap is available only when the device reports its SIM phone number
// (TelephonyManager.getLine1Number() not empty): the environment check then answers "600024" and
// getLoginToken "600000" with the token "onetap:" + that number (the backend stand-in's
// api/index/getMobile gives the number back). Without a number every request fails with "600007"
// (no SIM card), and without an SDK secret with "600017". Results come on the main thread, to the
// listener set at that time. There is no login page, so its UI calls have no effect.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String TOKEN_PREFIX = "onetap:";
    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String secret;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PhoneNumberAuthHelper(context.getApplicationContext());
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secretInfo) {
        secret = secretInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int serviceType) {
        TokenRet failure = failure();
        report(failure != null ? failure : new TokenRet("600024", "终端支持认证", null), failure == null);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        TokenRet failure = failure();
        String vendor = telephony().getSimOperatorName();
        main.post(() -> {
            if (failure == null) {
                preLoginListener.onTokenSuccess(vendor);
            } else {
                preLoginListener.onTokenFailed(vendor, failure.toJson());
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        TokenRet failure = failure();
        report(failure != null ? failure : new TokenRet("600000", "获取token成功", TOKEN_PREFIX + simNumber()), failure == null);
    }

    /** No effect: there is no login page. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** No effect: there is no login page. */
    public void hideLoginLoading() {
    }

    /** No effect: there is no login page. */
    public void quitLoginPage() {
    }

    /** Why one-tap cannot work here, or null when it can. */
    private TokenRet failure() {
        if (TextUtils.isEmpty(secret)) {
            return new TokenRet("600017", "AppID Secret解析失败", null);
        }
        if (TextUtils.isEmpty(simNumber())) {
            return new TokenRet("600007", "未检测到sim卡", null);
        }
        return null;
    }

    private void report(TokenRet ret, boolean success) {
        String json = ret.toJson();
        main.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (success) {
                current.onTokenSuccess(json);
            } else {
                current.onTokenFailed(json);
            }
        });
    }

    private String simNumber() {
        try {
            return telephony().getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

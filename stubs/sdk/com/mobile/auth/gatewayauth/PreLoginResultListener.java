// Stand-in for the Aliyun number-auth SDK, which no registry serves: result of the number
// pre-fetch (accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}

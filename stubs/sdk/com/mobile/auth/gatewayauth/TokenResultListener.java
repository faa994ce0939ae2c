// Stand-in for the Aliyun number-auth SDK, which no registry serves: result of the environment
// check and of the token request, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

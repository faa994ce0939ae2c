// Stand-in for the Aliyun number-auth SDK, which no registry serves: where the SDK's code hands
// the exceptions it catches (printed, then dropped).
package com.mobile.auth.gatewayauth;

public class ExceptionProcessor {
    public static void processException(Throwable t) {
        t.printStackTrace();
    }
}

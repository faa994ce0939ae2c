// Stand-in for the Aliyun number-auth SDK, which no registry serves: the error a carrier manager
// reports to its RequestCallback (obfuscated name kept as com.mobile.auth.t.a uses it).
package com.mobile.auth.gatewayauth.manager.base;

public class b {
    public final String code;
    public final String msg;

    public b(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

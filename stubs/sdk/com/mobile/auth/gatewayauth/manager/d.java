// Stand-in for the Aliyun number-auth SDK, which no registry serves: the SDK configuration handed
// to each carrier manager (obfuscated name kept as com.mobile.auth.t.a uses it; nothing is read
// from it here).
package com.mobile.auth.gatewayauth.manager;

public class d {
}

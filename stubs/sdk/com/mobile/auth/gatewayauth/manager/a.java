// Stand-in for the Aliyun number-auth SDK, which no registry serves: base of the carrier managers
// (com.mobile.auth.t.a, China Mobile, extends it). Names are obfuscated and kept exactly as that
// subclass uses them: d_3 is the context, a_4 the vendor sub-key the operator query is made for,
// c_3 the request timeout in ms. The helpers record a request's outcome in its MonitorStruct and
// report failures to the callback.
package com.mobile.auth.gatewayauth.manager;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorStruct;

public abstract class a {
    private static final long DEFAULT_TIMEOUT = 5000;

    protected Context d_3;
    protected String a_4;
    protected long c_3 = DEFAULT_TIMEOUT;
    private String carrier;
    private String productVersion;

    public a(Context context, d config, String vendorSubKey, Object extra) {
        d_3 = context;
        a_4 = vendorSubKey;
    }

    public abstract void a(boolean isTimeOut);

    /** Records the carrier and product version the manager works for. */
    public void a(String carrier, String productVersion) {
        this.carrier = carrier;
        this.productVersion = productVersion;
    }

    /** Maps an operator result code to the SDK's code. */
    protected abstract String b(String resultCode, String defaultCode);

    public abstract void c();

    public abstract void d(RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback, b config);

    public abstract void e(RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback, b config);

    public abstract void f(RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback, b config);

    /** Records a request's outcome. */
    protected void a(String code, String msg, String rawData, boolean success, String vendorKey, MonitorStruct struct) {
        struct.setVendorKey(vendorKey);
        struct.setSuccess(success);
        if (!success) {
            struct.setCarrierFailedResultData(rawData);
        }
    }

    /** Records a failed request and reports errorCode (or the mapped operator code) to the callback. */
    protected void a(RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b> callback, String code, String msg,
                     String rawData, String vendorKey, MonitorStruct struct, String errorCode) {
        a(code, msg, rawData, false, vendorKey, struct);
        callback.onError(new com.mobile.auth.gatewayauth.manager.base.b(b(code, errorCode), msg));
    }

    /** A carrier's answer: the phone number and its login token. */
    public static class a_2 {
        public final String phoneNumber;
        public final String token;
        public final String protocolName;
        public final String protocolUrl;
        public final boolean success;
        public final String extra;
        public final String vendorKey;
        public final long expireTime;

        private a_2(Builder builder) {
            phoneNumber = builder.phoneNumber;
            token = builder.token;
            protocolName = builder.protocolName;
            protocolUrl = builder.protocolUrl;
            success = builder.success;
            extra = builder.extra;
            vendorKey = builder.vendorKey;
            expireTime = builder.expireTime;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private String phoneNumber;
            private String token;
            private String protocolName;
            private String protocolUrl;
            private boolean success;
            private String extra;
            private String vendorKey;
            private long expireTime;

            public Builder a(String phoneNumber) {
                this.phoneNumber = phoneNumber;
                return this;
            }

            public Builder b(String token) {
                this.token = token;
                return this;
            }

            public Builder c(String protocolName) {
                this.protocolName = protocolName;
                return this;
            }

            public Builder d(String protocolUrl) {
                this.protocolUrl = protocolUrl;
                return this;
            }

            public Builder e(String extra) {
                this.extra = extra;
                return this;
            }

            public Builder f(String vendorKey) {
                this.vendorKey = vendorKey;
                return this;
            }

            public Builder a(boolean success) {
                this.success = success;
                return this;
            }

            public Builder a(long expireTime) {
                this.expireTime = expireTime;
                return this;
            }

            public a_2 a() {
                return new a_2(this);
            }
        }
    }

    /** A request's ids. */
    public static class b {
        private final String requestId;
        private final String sessionId;

        public b(String requestId, String sessionId) {
            this.requestId = requestId;
            this.sessionId = sessionId;
        }

        public String b() {
            return requestId;
        }

        public String c() {
            return sessionId;
        }
    }
}

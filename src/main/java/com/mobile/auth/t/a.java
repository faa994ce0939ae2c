/*
 * Implements an operator number check for the gateway auth framework by extending its manager base
 * class. Each of d, e and f fills a fresh MonitorStruct with timeout, session and request ids, an
 * action name and vendor keys, then calls the private a(callback, struct, errorCode). That method
 * asks Android for a cellular network and, once one is available, queries the operator over it on
 * an ExecutorManager thread. A valid JSON reply yields a decrypted number and a token passed to
 * callback.onSuccess, and anything else goes through the inherited failure method with a code. The
 * field i, set through a(String), is copied into each success result, so it must be set before a
 * reply is parsed.
 */
package com.mobile.auth.t;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.d;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.gatewayauth.network.RequestUtil;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.c;
import com.nirvana.tools.core.ExecutorManager;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends com.mobile.auth.gatewayauth.manager.a {

    /**
     * Volatile because a(String) writes it on the caller's thread and the executor thread reads it
     * later when it builds the result.
     */
    private volatile String i;

    public a(Context context, d config) {
        // Registers with the base class under the sub-key "cm_ntyd", the same value that each
        // request stores as its vendor sub-key.
        super(context, config, "cm_ntyd", null);
    }

    // Requests a cellular network, queries the operator there and reports the decrypted number or the failure.
    private synchronized void a(final RequestCallback<com.mobile.auth.gatewayauth.manager.a.a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
                                final MonitorStruct struct, final String errorCode) {
        try {
            // When c.e(d_3) is false, no network is requested and the failure path runs at once
            // with code -10008.
            if (c.e(d_3)) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) d_3.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(12);
                // Requiring the cellular transport means the operator query goes over mobile data
                // even when another network is the default.
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(final Network network) {
                        // Keeps a reference to this callback so the worker task can unregister it
                        // when it is done.
                        final ConnectivityManager.NetworkCallback self = this;
                        try {
                            // The HTTP call moves off the connectivity callback onto
                            // ExecutorManager. The synchronized lock of the outer method is
                            // released long before this task runs.
                            ExecutorManager.getInstance().scheduleFuture(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The network argument binds the query to the cellular
                                        // network delivered by onAvailable.
                                        String resDev = RequestUtil.getCmOpeatorMsg(a.this.d_3, a.this.a_4, network);

                                        try {
                                            JSONObject data = new JSONObject(resDev);
                                            String rspCode = data.optString("rspCode");
                                            String rspMsg = data.optString("rspMsg");
                                            // Success needs both keys present, rspCode "0000", and
                                            // a non-empty token and mobile. For example, rspCode
                                            // "0000" with an empty token falls to the failure
                                            // call, which receives the raw JSON text.
                                            if (data.has("token") && data.has("mobile")) {
                                                String token = data.optString("token");
                                                String phoneNumber = data.optString("mobile");
                                                if ("0000".equals(rspCode)
                                                        && !TextUtils.isEmpty(token)
                                                        && !TextUtils.isEmpty(phoneNumber)) {
                                                    // The mobile field is decrypted before it is
                                                    // reported or recorded.
                                                    String openOpeatorPhoneNumber = AESUtils.decryptByOpeator("YOUR_OPERATOR_KEY", phoneNumber);

                                                    // The result stamps a time 270000 ms (4.5 minutes)
                                                    // ahead of now and takes the value of i at this
                                                    // moment.
                                                    com.mobile.auth.gatewayauth.manager.a.a_2 securityPhoneResult = com.mobile.auth.gatewayauth.manager.a.a_2.a()
                                                            .a(openOpeatorPhoneNumber)
                                                            .c("中国移动认证服务条款")
                                                            .d("https://wap.cmpassport.com/resources/html/contract.html")
                                                            .b(token)
                                                            .a(true)
                                                            .e(a.this.i)
                                                            .f("cm_zyhl")
                                                            .a(System.currentTimeMillis() + 270000)
                                                            .a();
                                                    // The caller is notified before the monitor fields
                                                    // are filled, so struct still lacks the token and
                                                    // number while onSuccess runs.
                                                    callback.onSuccess(securityPhoneResult);

                                                    struct.setAccessCode(token);
                                                    struct.setPhoneNumber(openOpeatorPhoneNumber);
                                                    a.this.a(rspCode, "", "", true, "cm_zyhl", struct);
                                                    struct.setSuccess(true);
                                                } else {
                                                    a.this.a(callback, rspCode, rspMsg, data.toString(), "cm_zyhl", struct, errorCode);
                                                }
                                            } else {
                                                a.this.a(callback, rspCode, rspMsg, data.toString(), "cm_zyhl", struct, errorCode);
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not valid JSON is reported as
                                            // -10008. Any other Exception in the parse and decrypt
                                            // steps takes the next branch, which uses the same
                                            // code but a different carrier-failure text.
                                            e.printStackTrace();
                                            struct.setSuccess(false);
                                            struct.setCarrierFailedResultData("JSON转换失败");
                                            a.this.a(callback, "-10008", "JSON转换失败", "", "cm_zyhl", struct, errorCode);
                                        } catch (Exception e) {
                                            struct.setSuccess(false);
                                            struct.setCarrierFailedResultData("号码解析失败");
                                            a.this.a(callback, "-10008", "JSON转换失败", "", "cm_zyhl", struct, errorCode);
                                        }
                                    } catch (Throwable why) {
                                        // Throwables escaping the request go to
                                        // ExceptionProcessor, and if that call throws, the new
                                        // throwable is passed once more, so nothing propagates to
                                        // the executor. The same double catch wraps each method in
                                        // this class.
                                        try {
                                            ExceptionProcessor.processException(why);
                                        } catch (Throwable inner) {
                                            ExceptionProcessor.processException(inner);
                                        }
                                    } finally {
                                        // Runs whether the query succeeded or failed, and releases
                                        // the cellular network request registered above.
                                        connectivityManager.unregisterNetworkCallback(self);
                                    }
                                }
                            });
                        } catch (Throwable why) {
                            try {
                                ExceptionProcessor.processException(why);
                            } catch (Throwable inner) {
                                ExceptionProcessor.processException(inner);
                            }
                        }
                    }
                });
            } else {
                struct.setSuccess(false);
                struct.setCarrierFailedResultData("号码解析失败");
                a(callback, "-10008", "JSON转换失败", "", "cm_zyhl", struct, errorCode);
            }
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    @Override
    public void a(boolean isTimeOut) {
    }

    public void a(String value) {
        try {
            // The stored value is read when a later success result is built, not when a request
            // starts.
            this.i = value;
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    @Override
    public void a(String carrier_, String productVersion) {
        // Delegates to the base class. Any failure there is handed to ExceptionProcessor instead
        // of reaching the caller.
        try {
            super.a(carrier_, productVersion);
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    // Maps operator result codes to the SDK's own codes.
    @Override
    protected String b(String resultCode, String defaultCode) {
        String mapped = null;
        try {
            // An empty or null code is returned unchanged instead of being mapped to defaultCode.
            if (TextUtils.isEmpty(resultCode)) {
                return resultCode;
            }
            // For example, "10002" becomes "600025", "1003" becomes "-10006", and "1234" falls
            // back to defaultCode.
            switch (resultCode) {
                case "10002":
                    mapped = "600025";
                    break;
                case "1003":
                    mapped = "-10006";
                    break;
                default:
                    mapped = defaultCode;
                    break;
            }
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
        return mapped;
    }

    @Override
    public void c() {
    }

    // Login code request ("cmcc.get.logincode").
    @Override
    public synchronized void d(RequestCallback<com.mobile.auth.gatewayauth.manager.a.a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
                               com.mobile.auth.gatewayauth.manager.a.b config) {
        try {
            // Each call builds its own MonitorStruct, so overlapping requests never share
            // monitoring data. The timeout from c_3 is recorded as a string.
            MonitorStruct struct = new MonitorStruct();
            struct.putApiParam("timeout", String.valueOf(c_3));
            struct.setSessionId(config.c());
            struct.setRequestId(config.b());
            struct.setStartTime(System.currentTimeMillis());
            struct.setAction("cmcc.get.logincode");

            struct.setVendorKey("cm_zyhl");
            struct.setVendorSubKey("cm_ntyd");
            struct.setNetworkType(c.a(d_3, true));
            // 600012 is the error code handed to the shared request path for this action, while e
            // and f pass 600011.
            a(callback, struct, "600012");
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    // Login token request ("cmcc.get.logintoken").
    @Override
    public synchronized void e(RequestCallback<com.mobile.auth.gatewayauth.manager.a.a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
                               com.mobile.auth.gatewayauth.manager.a.b config) {
        try {
            MonitorStruct struct = new MonitorStruct();
            struct.putApiParam("timeout", String.valueOf(c_3));
            struct.setSessionId(config.c());
            struct.setRequestId(config.b());
            struct.setStartTime(System.currentTimeMillis());
            struct.setAction("cmcc.get.logintoken");

            struct.setVendorKey("cm_zyhl");
            struct.setVendorSubKey("cm_ntyd");
            struct.setNetworkType(c.a(d_3, true));
            // Same flow as d except for the action name and the error code 600011.
            a(callback, struct, "600011");
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    // Token request ("cmcc.getoken").
    @Override
    public synchronized void f(RequestCallback<com.mobile.auth.gatewayauth.manager.a.a_2, com.mobile.auth.gatewayauth.manager.base.b> callback,
                               com.mobile.auth.gatewayauth.manager.a.b config) {
        try {
            MonitorStruct struct = new MonitorStruct();
            struct.putApiParam("timeout", String.valueOf(c_3));
            struct.setSessionId(config.c());
            struct.setRequestId(config.b());
            struct.setStartTime(System.currentTimeMillis());
            struct.setAction("cmcc.getoken");

            struct.setVendorKey("cm_zyhl");
            struct.setVendorSubKey("cm_ntyd");
            struct.setNetworkType(c.a(d_3, true));
            // Identical to e apart from the action name, and both pass 600011.
            a(callback, struct, "600011");
        } catch (Throwable why) {
            try {
                ExceptionProcessor.processException(why);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }
}

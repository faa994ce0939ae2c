// Stand-in for the Aliyun number-auth SDK, which no registry serves: the monitoring record of one
// carrier request (kept, not uploaded: there is no monitoring service here).
package com.mobile.auth.gatewayauth.model;

import java.util.HashMap;
import java.util.Map;

public class MonitorStruct {
    private final Map<String, String> apiParams = new HashMap<>();
    private String sessionId;
    private String requestId;
    private long startTime;
    private String action;
    private String vendorKey;
    private String vendorSubKey;
    private String networkType;
    private String accessCode;
    private String phoneNumber;
    private boolean success;
    private String carrierFailedResultData;

    public void putApiParam(String key, String value) {
        apiParams.put(key, value);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public void setVendorSubKey(String vendorSubKey) {
        this.vendorSubKey = vendorSubKey;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCarrierFailedResultData(String data) {
        this.carrierFailedResultData = data;
    }
}

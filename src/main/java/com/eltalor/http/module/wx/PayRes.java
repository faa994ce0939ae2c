/*
 * Reads a response whose data member may be an object, a primitive, an array or null, keeping it
 * as a raw JsonElement and turning it into a PayInfo only when getData is first called.
 */
package com.eltalor.http.module.wx;

import com.eltalor.http.module.res.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class PayRes extends BaseInfo {

    @SerializedName("data")
    private JsonElement rawData;

    private PayInfo parsedData;

    /**
     * The cache test is on null, so missing, JSON-null or array data parses again on every call
     * and returns null each time.
     */
    public PayInfo getData() {
        if (parsedData == null) {
            parseData();
        }
        return parsedData;
    }

    private void parseData() {
        if (rawData == null || rawData.isJsonNull()) {
            parsedData = null;
            return;
        }

        if (rawData.isJsonObject()) {
            // 解析为对象
            Gson gson = new Gson();
            parsedData = gson.fromJson(rawData, PayInfo.class);
        } else if (rawData.isJsonPrimitive()) {
            // 兼容非对象数据：如果是字符串或数字，返回空对象
            rawData.getAsString();
            // Callers still get null from getPayinfo() here.
            parsedData = new PayInfo();
        } else if (rawData.isJsonArray()) {
            // 数组不解析，返回 null
            parsedData = null;
        }
    }

    public static class PayInfo {

        public PayBean payinfo;

        public PayBean getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(PayBean payinfo) {
            this.payinfo = payinfo;
        }
    }
}

/*
 * Holds shared constants: the API base URL and fixed User-Agent used by RetrofitHelper, broadcast
 * action names, and keys for intent extras.
 */
package com.eltalor.http;

import com.eltalor.os.AppLess;

public class BHCValue {


    public static final String COMMON_UA_STR = "SMT Android Client/1.0";

    /**
     * Read once from the system property mm.api.base when the class loads, falling back to the
     * built-in default; changing the property later has no effect here.
     */
    public static final String API_BASE = System.getProperty("mm.api.base", "https://api.example");
    public static final String USER_AGENT = "User-Agent";

    public static final String PARAM_TOKEN = "token";

    /**
     * Evaluated at class load, so AppLess.$pkgName() must already work when BHCValue is first
     * touched.
     */
    public static final String BC_WX_LOGIN = AppLess.$pkgName() + ".bc.wiexin_login";
    public static final String BC_WX_BIND = AppLess.$pkgName() + ".bc.wiexin_bind";
    /**
     * Not final and empty by default; other code can reassign it at run time.
     */
    public static String BC_WX_CUR = "";


    public static final String FINAL_FRAGMENT_FLAG = "final_fragment_flag";
    public static final String FINAL_ORDER_STATUS_TYPE = "final_order_status_type";
    public static final String FINAL_ADAPTER_TYPE = "final_adapter_type";
    public static final String FINAL_ID = "final_id";
    public static final String FINAL_HEAD = "final_head";
    public static final String FINAL_TITLE = "final_title";
    public static final String FINAL_VALUE = "final_value";

}

// Stand-in for the Aliyun number-auth SDK, which no registry serves: network helpers (obfuscated
// names kept as com.mobile.auth.t.a uses them). e: whether the active network is cellular;
// a: the active network's type ("wifi", "cellular", "other" or "none").
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class c {
    public static boolean e(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** detail asks for the finer cellular generation, which is not known here. */
    public static String a(Context context, boolean detail) {
        NetworkCapabilities capabilities = capabilities(context);
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}

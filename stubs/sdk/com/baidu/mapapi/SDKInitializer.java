// Stand-in for the Baidu map SDK, which no registry serves: global init. As in the SDK, privacy
// consent must come before initialize(). The stand-in map draws no tiles, so it needs no key, and
// it always works in BD09LL.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean privacyAgreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    /** No effect: nothing is fetched with the key. */
    public static void setApiKey(String key) {
    }

    public static void initialize(Context context) {
        if (!privacyAgreed) {
            throw new IllegalStateException("setAgreePrivacy(context, true) must be called before initialize");
        }
    }

    /** No effect: BD09LL is the only coordinate type here. */
    public static void setCoordType(CoordType type) {
    }
}

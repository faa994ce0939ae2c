// Stand-in for the Aliyun number-auth SDK, which no registry serves: look of the one-tap login
// page (the stand-in shows no such page, so nothing reads it).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final int navColor;
    private final String pageBackgroundPath;

    private AuthUIConfig(Builder builder) {
        navColor = builder.navColor;
        pageBackgroundPath = builder.pageBackgroundPath;
    }

    public static class Builder {
        private int navColor;
        private String pageBackgroundPath;

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            pageBackgroundPath = path;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}

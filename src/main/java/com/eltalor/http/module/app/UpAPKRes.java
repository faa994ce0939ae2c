package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

/**
 * App-update response: data.android is the latest Android build.
 */
public class UpAPKRes extends BaseInfo {
    private ApkData data;

    public ApkData getData() {
        return data;
    }

    /**
     * Holds the Android update entry.
     */
    public static class ApkData {
        private UpApkBean android;

        public UpApkBean getAndroid() {
            return android;
        }
    }

    /**
     * Android update entry: version (compared with versionCode), versionName, APK url and release
     * notes (remark).
     */
    public static class UpApkBean {
        private String version;
        private String versionName;
        private String url;
        private String remark;

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUrl() {
            return url;
        }

        public String getRemark() {
            return remark;
        }
    }
}

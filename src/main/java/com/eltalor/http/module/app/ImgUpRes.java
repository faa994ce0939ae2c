package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

/**
 * Upload response: data holds the uploaded file's url (sent back in later forms) and fullurl
 * (absolute, for display).
 */
public class ImgUpRes extends BaseInfo {
    public ImgUpBean data;

    public ImgUpBean getData() {
        return data;
    }

    /**
     * The uploaded file.
     */
    public static class ImgUpBean {
        private String url;
        private String fullurl;

        public String getUrl() {
            return url;
        }

        public String getFullurl() {
            return fullurl;
        }
    }
}

package com.eltalor.wap;

/**
 * Wraps an HTML fragment into a full page fitted to the screen, for loadDataWithBaseURL.
 */
public class HtmlUtil {

    public static String getHtmlData(String bodyHtml) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + bodyHtml + "</body></html>";
    }
}

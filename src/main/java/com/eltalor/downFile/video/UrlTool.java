/*
 * Finds a link's file extension.
 */
package com.eltalor.downFile.video;

/**
 * 链接工具
 */
public class UrlTool {

    /**
     * 链接中文件名的后缀（含点，如 ".jpg"），忽略 ? 与 # 之后的部分；没有后缀时返回 ""
     */
    public static String getFileSuffixName(String url) {
        String path = url.split("[?#]")[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}

/*
 * A read-only holder for one album photo, with the image address and similarity both kept as
 * strings.
 */
package com.eltalor.view.mult;

/**
 * 用户详情相册中的一张照片：图片地址和相似度。
 */
public class AlbumARR {
    private String image;
    private String similarity;

    public String getImage() {
        return image;
    }

    public String getSimilarity() {
        return similarity;
    }
}

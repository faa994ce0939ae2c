/*
 * Extends BaseInfo with data holding one DynamicsDetailCommentInfo page, whose list carries
 * DynamicsDetailCommentBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class DynamicsDetailCommentRes extends BaseInfo {
    public DynamicsDetailCommentInfo data;

    public DynamicsDetailCommentInfo getData() {
        return data;
    }

    public void setData(DynamicsDetailCommentInfo data) {
        this.data = data;
    }
}

package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

/**
 * Response wrapper whose payload is a single GoodsInfo (the unused index calls).
 */
public class GoodsRes extends BaseInfo {
    public GoodsInfo data;
}

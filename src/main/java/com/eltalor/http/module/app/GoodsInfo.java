package com.eltalor.http.module.app;

/**
 * Data type of PopGoodsRes and GoodsRes; the app reads none of its fields.
 */
public class GoodsInfo {
}

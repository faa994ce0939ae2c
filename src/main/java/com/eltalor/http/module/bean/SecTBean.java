package com.eltalor.http.module.bean;

/**
 * Element type of SecTRes.data; the app reads none of its fields.
 */
public class SecTBean {
}

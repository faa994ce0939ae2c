package com.eltalor.data;

/**
 * 公共常量：FileProvider 的 authority（与清单中 provider 的 android:authorities 一致）
 */
public class Base {
    public static final String AUTHORITY = "com.elridex.mm.fileprovider";
}

/*
 * Fluent configuration singleton: getInstance, then context and http store values on the instance,
 * and build copies the context into the static sAppContext. ColorRgTool and ViewTool read that
 * field, so build must have run before they are used.
 */
package com.eltalor.tools;

import android.content.Context;

/**
 * 框架配置：保存全局的 Application Context（sAppContext），由 App.onCreate 最先设置。
 */
public class $ {
    /**
     * Null until build runs.
     */
    public static Context sAppContext;

    private static $ instance;

    private Context context;
    private int connectTimeout;
    private int readTimeout;

    public static $ getInstance() {
        if (instance == null) {
            instance = new $();
        }
        return instance;
    }

    public $ context(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 网络连接与读取超时（毫秒）
     */
    public $ http(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * 生效配置：之后 sAppContext 可用
     */
    public void build() {
        sAppContext = context;
    }
}

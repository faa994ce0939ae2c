/*
 * Declares one no-argument callback that implementers run once the setting is enabled.
 */
package com.eltalor.system;

/**
 * PermissionSettings 的回调：所需的系统设置已开启
 */
public interface ReqSettingInterFace {
    void isReqSettingAble();
}

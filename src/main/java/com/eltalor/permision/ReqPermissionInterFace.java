/*
 * Callback reporting that all permissions are granted, or which ones to request.
 */
package com.eltalor.permision;

/**
 * PermissionCan 的回调：权限已全部授予，或需要调用方去申请
 */
public interface ReqPermissionInterFace {
    void isPermissionsAble();

    void requestPermissions(String[] permissions, int requestCode);
}

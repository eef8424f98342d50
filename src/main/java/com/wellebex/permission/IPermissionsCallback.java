/*
 * Receives a permission request's outcome: granted when all are held, otherwise denied.
 */
package com.wellebex.permission;

public interface IPermissionsCallback {
    // 请求全部成功
    void granted();
    // permissions 没有授权的permission
    void denied(String[] permissions);
}

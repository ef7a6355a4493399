/*
 * Callback that receives one granted-or-refused result of a permission request.
 */
package com.brivitro.framework.zmas.window.api.permission;

/**
 * @description 权限申请结果回调接口
 *
 */
public interface PermissionListener {
    void accept(boolean granted);
}

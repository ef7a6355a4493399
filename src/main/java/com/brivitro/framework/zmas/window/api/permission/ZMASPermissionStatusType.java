/*
 * Permission states, each carrying an int code that getType returns; two granted and two denied
 * constants are declared.
 */
package com.brivitro.framework.zmas.window.api.permission;

/**
 * @description 权限状态枚举
 */
public enum ZMASPermissionStatusType {
    // 已经获取
    GRANTED(3),
    GRANTED_2(2),

    // 已经拒绝
    DENIED(2),
    DENIED_1(1);

    public int val;

    ZMASPermissionStatusType(int type) {
        val = type;
    }

    public int getType() {
        return val;
    }
}

package com.brivitro.framework.zmas.window.api.response;

public class ZMASPermissionResult {
    /**
     * Only the four listed codes are described.
     */
    public int status; /* 1: 支持, -1: 用户拒绝, -2: 权限未注册，0: 未决定 */
}

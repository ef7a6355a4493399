/*
 * Permission status codes read through getType; GRANTED_2 and DENIED both carry 2, so the code
 * alone does not tell them apart.
 */
package com.brivitro.framework.zmas.scan.permission;

public enum ZMASPermissionStatusType {
    GRANTED(3),
    GRANTED_2(2),
    DENIED(2),
    DENIED_1(1);

    public int val;

    ZMASPermissionStatusType(int val) {
        this.val = val;
    }

    public int getType() {
        return val;
    }
}

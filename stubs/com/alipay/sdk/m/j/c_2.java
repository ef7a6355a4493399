/*
 * Stand-in for the Alipay SDK's result status (its shrunk com.alipay.sdk.m.j.c; the SDK is not
 * served): the two statuses pay.config.ResultMessages reports, each with its code (b()) and memo (a()).
 */
package com.alipay.sdk.m.j;

public enum c_2 {
    CANCELED(6001, "用户取消"),
    DOUBLE_REQUEST(5000, "重复请求");

    private final int code;
    private final String memo;

    c_2(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int b() {
        return code;
    }

    public String a() {
        return memo;
    }

    /** The status of a code; CANCELED for a code it doesn't know. */
    public static c_2 b(int code) {
        for (c_2 s : values()) if (s.code == code) return s;
        return CANCELED;
    }
}

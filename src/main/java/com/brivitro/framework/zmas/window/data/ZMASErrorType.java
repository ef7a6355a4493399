/*
 * Numeric error categories from -1 to 3. ZMASError stores the int from getValue and starts from
 * DEFAULT (0).
 */
package com.brivitro.framework.zmas.window.data;

public enum ZMASErrorType {

    /**
     * status 的错误
     */
    STATUS(-1),
    /**
     * 异常
     */
    DEFAULT(0),
    /**
     * 调用不到这个方法
     */
    METHOD_NOT_FOUND(1),
    /**
     * 格式错误
     */
    FORMAT_ERROR(2),
    /**
     * 非法调用
     */
    ILLEGAL_USE(3);

    private final int val;

    ZMASErrorType(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }


}

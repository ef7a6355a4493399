/*
 * Error message texts. The ZMASError factories copy getValue into message, so these strings become
 * ZMASError.message.
 */
package com.brivitro.framework.zmas.window.data;

public enum ZMASExceptionType {

    INIT_ERROR("初始化状态异常"),
    FORMAT_ERROR("入参解析异常"),
    METHOD_NOT_FOUND("没有找到对应的api"),
    ILLEGAL_USE("非法调用"),
    PERMISSION_REJECT("权限获取异常"),
    METHOD_CALL_ERROR("调用方式异常"),
    THROWABLE("方法调用异常");


    private final String val;

    ZMASExceptionType(String val) {
        this.val = val;
    }

    public String getValue() {
        return val;
    }

}

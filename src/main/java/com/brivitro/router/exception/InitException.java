/*
 * Unchecked exception carrying only a message, for initialization failures.
 */
package com.brivitro.router.exception;

/**
 * 初始化失败异常
 */
public class InitException extends RuntimeException {
    public InitException(String msg){
        super(msg);
    }
}

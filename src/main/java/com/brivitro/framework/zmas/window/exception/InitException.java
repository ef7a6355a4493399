/*
 * Unchecked exception that carries only a detail message.
 */
package com.brivitro.framework.zmas.window.exception;

/**
 * Init Exception.
 */
public class InitException extends RuntimeException {

    public InitException(String detailMessage) {
        super(detailMessage);
    }
}

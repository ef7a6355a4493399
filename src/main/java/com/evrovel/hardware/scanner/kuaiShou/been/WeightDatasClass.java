/*
 * Immutable event set once in the constructor; msg is a plain Object, so a reader has to cast it
 * according to the type string.
 */
package com.evrovel.hardware.scanner.kuaiShou.been;

/**
 * Event of the scale: its type ("weight", "weightFailed", "error", "msg") and its message.
 */
public class WeightDatasClass {
    private final String type;
    private final Object msg;

    public WeightDatasClass(String type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public Object getMsg() {
        return msg;
    }
}

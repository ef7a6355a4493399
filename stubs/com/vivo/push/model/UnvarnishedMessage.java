/*
 * Stand-in for vivo's push SDK: a pass-through message and its text.
 */
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}

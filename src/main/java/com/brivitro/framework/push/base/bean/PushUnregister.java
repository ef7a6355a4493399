/*
 * Immutable unregister body carrying only the register id given at construction.
 */
package com.brivitro.framework.push.base.bean;

/** Body of the push server's unregister call. */
public class PushUnregister {
    public final String registerId;

    public PushUnregister(String registerId) {
        this.registerId = registerId;
    }
}

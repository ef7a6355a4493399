/*
 * Immutable set-badge body pairing a register id with the badge count to store.
 */
package com.brivitro.framework.push.base.bean;

/** Body of the push server's set-badge call. */
public class SetBadge {
    public final String registerId;
    public final int badge;

    public SetBadge(String registerId, int badge) {
        this.registerId = registerId;
        this.badge = badge;
    }
}

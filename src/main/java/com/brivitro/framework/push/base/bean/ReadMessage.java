/*
 * Immutable mark-read body; the id list is kept as passed, not copied, so later changes to it
 * show.
 */
package com.brivitro.framework.push.base.bean;

import java.util.List;

/** Body of the push server's mark-read call. */
public class ReadMessage {
    public final List<Long> msgIds;
    public final String registerId;

    public ReadMessage(List<Long> msgIds, String registerId) {
        this.msgIds = msgIds;
        this.registerId = registerId;
    }
}

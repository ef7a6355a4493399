/*
 * Immutable request body; maxMsgId is a boxed Long so it may be null, unlike a primitive long.
 */
package com.brivitro.framework.push.base.bean;

/** Body of the push server's message list call: all messages or those after maxMsgId. */
public class GetMessage {
    public final boolean needFullData;
    public final String registerId;
    public final Long maxMsgId;

    public GetMessage(boolean needFullData, String registerId, Long maxMsgId) {
        this.needFullData = needFullData;
        this.registerId = registerId;
        this.maxMsgId = maxMsgId;
    }
}

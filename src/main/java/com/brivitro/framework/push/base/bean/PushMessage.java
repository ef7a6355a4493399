/*
 * Filled from the message list answer; msgId is boxed and may be null.
 */
package com.brivitro.framework.push.base.bean;

/** One message of the push server's message list. */
public class PushMessage {
    public Long msgId;
    public String title;
    public String content;
    public String extras;
    public boolean read;
}

/*
 * Stand-in for Xiaomi's push SDK: one push message and the fields the app's receiver reads.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    /**
     * Nothing sets these fields, so getters give null or 0; the Xiaomi SDK fills them.
     */
    private String messageId;
    private String title;
    private String alias;
    private String userAccount;
    private String category;
    private int notifyId;
    private int notifyType;
    private String description;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getCategory() {
        return category;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}

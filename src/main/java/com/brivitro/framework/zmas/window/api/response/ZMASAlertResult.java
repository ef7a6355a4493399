/*
 * Result of an alert: title, tapped button index and the entered input strings.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASAlertResult {
    public String title; /* 标题 */
    public int buttonIndex;
    public String[] inputs;
}

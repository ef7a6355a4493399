/*
 * Result of an action sheet: the title and the index of the tapped button.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASActionSheetResult {
    public String title; /* 标题 */
    public int buttonIndex;
}

/*
 * Result of a navigator call: the index of the tapped button.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASNavigatorResult {
    public int buttonIndex;
}

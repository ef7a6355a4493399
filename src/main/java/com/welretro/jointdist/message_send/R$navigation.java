/*
 * Holds the single compile-time int id for the message_send_navigation resource.
 */
package com.welretro.jointdist.message_send;

public final class R$navigation  {
    private R$navigation() {}
    public static final int message_send_navigation = 2131689475;
}

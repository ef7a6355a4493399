/*
 * Lists three constant int ids for raw resources, in name order.
 */
package com.welretro.jointdist.message_send;

public final class R$raw {
    private R$raw() {}
    public static final int beep = 2131820553;
    public static final int bingo = 2131820554;
    public static final int eng = 2131820557;
}

/*
 * Holds three integer identifiers as constants; the private constructor blocks instantiation.
 */
package com.welretro.jointdist.role_manage;

public final class R$raw {
    public static final int beep = 2131820553;
    public static final int bingo = 2131820554;
    public static final int eng = 2131820557;

    private R$raw() {
    }
}

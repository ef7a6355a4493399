/*
 * Three named int ids, with values that skip 2131820555 and 2131820556.
 */
package com.welretro.jointdist.search;

public final class R$raw {
    public static final int beep = 2131820553;
    public static final int bingo = 2131820554;
    public static final int eng = 2131820557;

    private R$raw() {
    }
}

/*
 * Holds IDs of raw resource files, each readable as a byte stream through
 * Resources.openRawResource.
 */
package com.welretro.jointdist.web;

public final class R$raw {
    private R$raw() {
    }

    public static final int beep = 2131820553;

    public static final int bingo = 2131820554;

    public static final int eng = 2131820557;
}

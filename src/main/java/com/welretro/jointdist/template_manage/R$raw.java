/*
 * Holds three constant int ids for raw resources, rising in name order: 2131820553, 2131820554 and
 * 2131820557.
 */
package com.welretro.jointdist.template_manage;

public final class R$raw {

    private R$raw() {
    }

    public static final int beep = 2131820553;

    public static final int bingo = 2131820554;

    public static final int eng = 2131820557;
}

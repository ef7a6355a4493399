/*
 * Exposes one constant int id for the mtrl_badge_content_description plural resource.
 */
package com.welretro.jointdist.message_send;

public final class R$plurals {
    private R$plurals() {}
    public static final int mtrl_badge_content_description = 2131755008;
}

/*
 * Holds a plural string resource ID, passed with a count to Resources.getQuantityString.
 */
package com.welretro.jointdist.web;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131755008;
}

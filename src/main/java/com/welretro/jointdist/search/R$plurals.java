/*
 * Holds one named int constant; the private constructor blocks instantiation.
 */
package com.welretro.jointdist.search;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}

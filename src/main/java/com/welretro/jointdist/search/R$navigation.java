/*
 * Two named int ids held as static final constants.
 */
package com.welretro.jointdist.search;

public final class R$navigation {
    public static final int nav_category = 2131689476;
    public static final int search_nav = 2131689482;

    private R$navigation() {
    }
}

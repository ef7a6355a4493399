/*
 * Holds a single integer identifier as a constant; instances cannot be created.
 */
package com.welretro.jointdist.role_manage;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}

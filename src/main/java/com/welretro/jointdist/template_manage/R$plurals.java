/*
 * Holds one constant int id for a plurals resource, which getQuantityString resolves using a
 * count.
 */
package com.welretro.jointdist.template_manage;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131755008;
}

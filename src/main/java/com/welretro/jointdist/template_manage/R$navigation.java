/*
 * Holds the constant int id of the template_manage_navigation resource; the class cannot be
 * instantiated.
 */
package com.welretro.jointdist.template_manage;

public final class R$navigation {

    private R$navigation() {
    }

    public static final int template_manage_navigation = 2131689484;
}

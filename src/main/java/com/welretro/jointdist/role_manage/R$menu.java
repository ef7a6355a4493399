/*
 * Holds two integer identifiers as constants; a private constructor blocks instantiation.
 */
package com.welretro.jointdist.role_manage;

public final class R$menu {
    public static final int bg_zmas_sdk_photo_menu_gallery = 2131558400;
    public static final int image_menu_gallery = 2131558402;

    private R$menu() {
    }
}

/*
 * Holds one integer identifier as a constant in a non-instantiable class.
 */
package com.welretro.jointdist.role_manage;

public final class R$navigation {
    public static final int navigation = 2131689477;

    private R$navigation() {
    }
}

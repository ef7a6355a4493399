/*
 * Callback pair that tells the builder's caller whether the floating view could be shown.
 */
package com.brivitro.framework.zmas.debug.floating;

/**
 * Result of the permission the floating button needs to show.
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}

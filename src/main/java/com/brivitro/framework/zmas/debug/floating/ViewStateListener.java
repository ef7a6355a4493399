/*
 * Callbacks for the floating view's state and movement; FloatWindow reports show, hide and dismiss
 * through them.
 */
package com.brivitro.framework.zmas.debug.floating;

/**
 * State changes of the floating button.
 */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}

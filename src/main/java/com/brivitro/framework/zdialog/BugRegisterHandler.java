/*
 * Static hooks that ZTPDialog calls when it is shown and destroyed. Both bodies are empty, so a
 * call has no effect and call order does not matter.
 */
package com.brivitro.framework.zdialog;

/**
 * Where ZTPDialog reports its show and destroy to the dismiss and lifecycle listeners set on it.
 * Those listener interfaces declare no callbacks, so there is nothing to hand the event to.
 */
final class BugRegisterHandler {
    private BugRegisterHandler() {
    }

    static void onDialogShown(ZTPDialog dialog) {
    }

    static void onDialogDestroyed(ZTPDialog dialog) {
    }
}

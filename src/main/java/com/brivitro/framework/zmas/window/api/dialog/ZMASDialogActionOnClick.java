/*
 * Callback that receives a tapped action's title and its zero-based index.
 */
package com.brivitro.framework.zmas.window.api.dialog;

public interface ZMASDialogActionOnClick {
    void onClick(String title, int index);
}

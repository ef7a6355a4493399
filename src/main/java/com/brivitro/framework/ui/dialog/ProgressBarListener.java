/*
 * Dialog callback that only keeps a reference to the ZTPProgressBar that built the dialog.
 */
package com.brivitro.framework.ui.dialog;

public class ProgressBarListener implements DialogHost.DialogCallback {

    public final ZTPProgressBar progressBar;

    public ProgressBarListener(ZTPProgressBar progressBar) {
        this.progressBar = progressBar;
    }

}

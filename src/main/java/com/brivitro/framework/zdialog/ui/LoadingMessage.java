/*
 * Marker content that carries the message text for a loading dialog.
 */
package com.brivitro.framework.zdialog.ui;

public final class LoadingMessage implements ZTPProgressBar.ProgressContent {

    public final String message;

    public LoadingMessage(String message) {
        this.message = message;
    }

}

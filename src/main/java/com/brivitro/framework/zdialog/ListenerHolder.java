/*
 * Adapter listener that only carries a dialog controller, so list row clicks can reach that
 * controller's item click listener.
 */
package com.brivitro.framework.zdialog;

public class ListenerHolder implements ZTPDialogListAdapter.ListAdapterListener {
    public ZTPDialogController controller;
}

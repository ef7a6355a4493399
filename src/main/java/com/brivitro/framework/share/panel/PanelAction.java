/*
 * Immutable value for one share-panel entry; the panel shows its name and hands the whole entry to
 * the click listener.
 */
package com.brivitro.framework.share.panel;

/** One entry of the share panel: its action key, the name shown and its icon. */
public class PanelAction {
    public final String action;
    public final String name;
    public final int icon;

    public PanelAction(String action, String name, int icon) {
        this.action = action;
        this.name = name;
        this.icon = icon;
    }
}

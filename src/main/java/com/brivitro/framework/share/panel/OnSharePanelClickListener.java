package com.brivitro.framework.share.panel;

/** The owner of a share panel's clicks (the page's share target). */
public interface OnSharePanelClickListener {
    /** The entry the user tapped. */
    default void onItemClick(PanelAction action) {
    }
}

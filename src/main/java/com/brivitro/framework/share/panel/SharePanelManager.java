/*
 * Builds and shows the share panel as an AlertDialog that lists the entries' names. Callers take
 * the shared instance and call create with the host activity. They then set the title, entries and
 * listener on the returned Panel and finish with show; each setter returns the Panel so the calls
 * chain. A tap is mapped back to its entry by list position.
 */
package com.brivitro.framework.share.panel;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the share panel over an activity: a title and the list of share actions, built with
 * create(activity)...show().
 */
public class SharePanelManager {

    private static final SharePanelManager INSTANCE = new SharePanelManager();

    public static SharePanelManager getInstance() {
        return INSTANCE;
    }

    public Panel create(Activity activity) {
        return new Panel(activity);
    }

    public static class Panel {
        private final Activity activity;
        private String title;
        private List<PanelAction> appActions = new ArrayList<>();
        private boolean otherActionsVisible = true;
        private OnSharePanelClickListener listener;

        Panel(Activity activity) {
            this.activity = activity;
        }

        public Panel title(String title) {
            this.title = title;
            return this;
        }

        public Panel appActions(List<PanelAction> actions) {
            // The list is kept by reference. show reads it to build the names and again in the tap
            // handler, so it must not change between the two.
            this.appActions = actions;
            return this;
        }

        public Panel otherActionsVisibility(boolean visible) {
            this.otherActionsVisible = visible;
            return this;
        }

        public Panel onItemClickListener(OnSharePanelClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            CharSequence[] names = new CharSequence[appActions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = appActions.get(i).name;
            }
            return new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setItems(names, (dialog, which) -> {
                        // which is the tapped row's index, and it equals the entry's position in
                        // appActions because names was built in the same order. With a null
                        // listener a tap only closes the dialog.
                        if (listener != null) listener.onItemClick(appActions.get(which));
                    })
                    .show();
        }
    }
}

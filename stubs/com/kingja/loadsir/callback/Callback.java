/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): a page state (loading, empty, error, ...)
 * whose view replaces a registered target view. Written from its callers in this app.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The layout of this state's page; 0 for none. */
    protected abstract int onCreateView();

    /** Called with the page's view when it is shown. */
    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** True keeps the target's own content visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** True consumes a tap on the page; false hands it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view, made once from onCreateView. */
    public View obtainRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            int layout = onCreateView();
            rootView = layout == 0 ? new View(context) : LayoutInflater.from(context).inflate(layout, null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
            });
        }
        return rootView;
    }
}

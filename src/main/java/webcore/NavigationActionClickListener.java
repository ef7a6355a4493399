/*
 * Adapts a page-supplied NavigationActionOnClickListener to an Android view click. A null listener
 * makes clicks do nothing.
 */
package webcore;

import android.view.View;

import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;

/** A bar button set by the page (left 1 / right 0): a click goes to the page's listener. */
public class NavigationActionClickListener implements View.OnClickListener {
    private final NavigationActionOnClickListener listener;

    public NavigationActionClickListener(NavigationActionOnClickListener listener, int side) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Takes no arguments, so the listener instance itself decides which button was
            // clicked.
            listener.onClick();
        }
    }
}

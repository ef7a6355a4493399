/*
 * Binds a button's index and style when it is built, so a click with no arguments can pass them to
 * the shared multi-button listener.
 */
package webcore;

import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;

/** One of several bar buttons set by the page: a click reports its index and style. */
public class NavigationActionsClickListener implements NavigationActionOnClickListener {
    private final NavigationActionsOnClickListener listener;
    /**
     * The position of this button among the page's buttons, passed through unchanged on every
     * click.
     */
    private final int index;
    private final ActionStyle style;

    public NavigationActionsClickListener(NavigationActionsOnClickListener listener, int index, ActionStyle style, int side) {
        this.listener = listener;
        this.index = index;
        this.style = style;
    }

    @Override
    public void onClick() {
        // A null shared listener turns the click into a no-op instead of throwing.
        if (listener != null) {
            listener.onClick(index, style);
        }
    }
}

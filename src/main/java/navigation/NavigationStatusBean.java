/*
 * Request body with a single flag; @Keep preserves its field for parsing.
 */
package navigation;

import androidx.annotation.Keep;

/**
 * Request of setNavigationStatus (the title bar is hidden).
 */
@Keep
public class NavigationStatusBean {
    public boolean hidden;
}

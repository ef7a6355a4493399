/*
 * Two plain fields filled from the request; @Keep keeps their names through code shrinking.
 */
package rightmenu;

import androidx.annotation.Keep;

/**
 * Request of setRight (the more button is hidden).
 */
@Keep
public class RightMenuInfo {
    public String text;
    public String icon;
}

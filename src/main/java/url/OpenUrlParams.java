/*
 * One plain field; @Keep keeps its name through code shrinking.
 */
package url;

import androidx.annotation.Keep;

/**
 * Request of the bridge call openURL.
 */
@Keep
public class OpenUrlParams {
    public String url;
}

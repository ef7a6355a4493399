/*
 * @Keep stops code shrinking from removing or renaming the class and its url field.
 */
package browser;

import androidx.annotation.Keep;

/**
 * Request of invokeBrowser.
 */
@Keep
public class BrowserInfo {
    public String url;
}

/*
 * Plain fields filled from the request; @Keep stops code shrinking from renaming them.
 */
package share;

import androidx.annotation.Keep;

/**
 * Request of the bridge call updateShareContent.
 */
@Keep
public class ShareContentParams {
    public String url;
    public String title;
    public String desc;
    public String icon;
}

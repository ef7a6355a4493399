/*
 * Plain data holder; @Keep stops code shrinking from renaming or removing its fields.
 */
package media;

import androidx.annotation.Keep;

/**
 * One picked file handed back to the H5 page by chooseImages: its kind ("image"/"video") and url.
 */
@Keep
public class MediaItem {
    public String type;
    public String url;
}

/*
 * Plain mutable holder of one viewer page's id, kind and addresses.
 */
package model;

/** One page of the image viewer: a photo (type 0) or a video (type 1) with its cover image. */
public class ViewerItem {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    public long id;
    public int type;
    public String imageUrl;
    public String videoUrl;

    /**
     * Watch the argument order: type comes last, after both addresses.
     */
    public ViewerItem(long id, String imageUrl, String videoUrl, int type) {
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }
}

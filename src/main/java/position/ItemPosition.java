/*
 * Immutable value object; all four fields are fixed at construction, so a moved sticker needs a
 * new instance.
 */
package position;

/** Where a sticker sits on the edited image: image coordinates, image scale and rotation. */
public class ItemPosition {
    public final float x;
    public final float y;
    public final float scale;
    public final float rotation;

    public ItemPosition(float x, float y, float scale, float rotation) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
    }
}

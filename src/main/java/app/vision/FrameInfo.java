/*
 * Immutable size and rotation of one camera frame, which ImageConverter.getBitmap uses to decode
 * and rotate it.
 */
package app.vision;

public class FrameInfo {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameInfo(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}

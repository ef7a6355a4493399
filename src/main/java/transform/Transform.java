/*
 * Mutable holder of four floats; the fields can change after construction, and nothing checks
 * their ranges.
 */
package transform;

/** A move, scale and turn (RectMath.computeFit's result). */
public class Transform {
    public float dx;
    public float dy;
    public float scale;
    public float rotate;

    public Transform(float dx, float dy, float scale, float rotate) {
        this.dx = dx;
        this.dy = dy;
        this.scale = scale;
        this.rotate = rotate;
    }
}

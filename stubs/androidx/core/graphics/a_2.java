package androidx.core.graphics;

/**
 * Stand-in for an R8 outline class (in no androidx artifact): a(x, y, d, z) = (x - y) / d + z,
 * e.g. the centre of a padded span (RectMath) or a zoom factor taken halfway back to 1 (ImageEditor).
 */
public final class a_2 {
    private a_2() {
    }

    public static float a(float x, float y, float d, float z) {
        return (x - y) / d + z;
    }
}

package androidx.core.graphics;

/**
 * Stand-in for an R8 outline class (in no androidx artifact): addTo(x, y, d, z) = (x - y) / d + z,
 * e.g. the centre of a padded span (RectMath) or a zoom factor taken halfway back to 1 (ImageEditor).
 */
public final class ScaledDifference {
    private ScaledDifference() {
    }

    public static float addTo(float x, float y, float d, float z) {
        return (x - y) / d + z;
    }
}

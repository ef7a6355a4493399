/*
 * Returns a new, still-open StringBuilder holding prefix, number and suffix, so the caller can
 * append more before calling toString.
 */
package androidx.camera.core;

public final class LongBuilderStart {
    /**
     * Joins prefix, number and suffix; for example, "a", 3 and "b" give "a3b".
     */
    public static /* synthetic */ StringBuilder startWith(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}

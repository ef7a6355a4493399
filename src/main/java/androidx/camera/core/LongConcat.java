/*
 * Returns a new String; a null text becomes "null" in front of the number, as Java string
 * concatenation does.
 */
package androidx.camera.core;

public final class LongConcat {
    /**
     * Joins the text and the number; for example, "id" and 5 give "id5".
     */
    public static /* synthetic */ String concat(String text, long value) {
        return text + value;
    }
}

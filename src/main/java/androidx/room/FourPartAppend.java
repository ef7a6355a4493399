/*
 * Changes the caller's builder in place and returns nothing; a null argument is appended as the
 * text "null", as StringBuilder.append(String) does.
 */
package androidx.room;

public final class FourPartAppend {
    /**
     * Appends the four strings in the given order; nothing is placed between them.
     */
    public static void appendAll(StringBuilder keySetBuilder, String first, String second, String third, String fourth) {
        keySetBuilder.append(first);
        keySetBuilder.append(second);
        keySetBuilder.append(third);
        keySetBuilder.append(fourth);
    }
}

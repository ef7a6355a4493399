/*
 * Returns a fresh StringBuilder holding one character, ready for the caller to keep appending.
 */
package androidx.camera.core;

public final class CharBuilderStart {
    /**
     * Starts a builder with a single character; for example, 'x' gives "x".
     */
    public static StringBuilder startWith(char first) {

        StringBuilder sb = new StringBuilder();
        return sb.append(first);
    }
}

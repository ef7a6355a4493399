/*
 * Appends text to first, copies all of first into second, and returns a new builder holding only
 * suffix.
 */
package app.util3;

public final class TextAppender {
    public static StringBuilder appendAndChain(StringBuilder first, String text, StringBuilder second, String suffix) {
        first.append(text);
        second.append(first.toString());
        return new StringBuilder().append(suffix);
    }
}

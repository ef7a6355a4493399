/*
 * Creates a StringBuilder that already holds text, for the caller to keep appending to.
 */
package android.support.v4.media;

/**
 * Shared helper of the shrunk build: starts a StringBuilder with the given text, for the callers'
 * append chains.
 */
public class TextBuilderStart {

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}

/*
 * Returns text with the decimal digits of value appended, e.g. "n=" and 5 give "n=5".
 */
package android.support.v4.media;

/**
 * Shared helper of the shrunk build: appends a number to a text.
 */
public class IntConcat {

    public static String concat(String text, int value) {
        return text + value;
    }
}

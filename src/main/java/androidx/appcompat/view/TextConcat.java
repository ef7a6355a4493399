/*
 * Returns text followed directly by suffix, e.g. "a" and "b" give "ab".
 */
package androidx.appcompat.view;

/**
 * Shared helper of the shrunk build: joins two texts (a null text reads "null", as in string
 * concatenation).
 */
public class TextConcat {

    public static String concat(String text, String suffix) {
        return text + suffix;
    }
}

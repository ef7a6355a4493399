package android.support.v4.media;

/**
 * Shared helper of the shrunk build: appends a number to a text.
 */
public class d_2 {

    public static String a(String text, int value) {
        return text + value;
    }
}

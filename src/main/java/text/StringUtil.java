/*
 * Plain concatenation: concat("public", "void") gives "public void", and a null argument shows as
 * null.
 */
package text;

/** String helpers of reflect.meta.MethodInfo. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The modifiers and what follows them, a space between. */
    public static String concat(String first, String second) {
        return first + " " + second;
    }
}

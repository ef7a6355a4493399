/*
 * Tells whether a url flag string is switched on.
 */
package common;

/**
 * Reads the container's url flags (zt_full_screen, zt_show_menu, …): "1", "true", "yes" are on.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isTruthy(String value) {
        if (value == null) {
            return false;
        }
        // The value is trimmed and lower-cased first, so " Yes " and "TRUE" count as on, while
        // null and any other text count as off.
        String v = value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("yes");
    }
}

/*
 * Turns a Boolean, Number or String config value into a flag; any other type, including null,
 * gives false.
 */
package convert;

/** Reads a loosely typed config value as a flag: true, "true" (any case), or a non-zero number. */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static boolean isTruthyObject(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // The number is compared as a double, so 0.5 counts as on, while 0, 0.0 and -0.0 count
            // as off.
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            try {
                // Any other text is parsed as a number after trimming, so "2" is on and " 0 " is
                // off. Text such as "false" or "yes" fails to parse and gives false.
                return Double.parseDouble(text) != 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}

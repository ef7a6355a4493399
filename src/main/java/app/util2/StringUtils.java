/*
 * Treats null, the empty string and the text "null" in any letter case as empty.
 */
package app.util2;

public class StringUtils {

    /**
     * 判断是否为空或为空字符串
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null ||
                str.length() == 0 ||
                str.equalsIgnoreCase("null") ||
                str.isEmpty() ||
                str.equals("");
    }


}

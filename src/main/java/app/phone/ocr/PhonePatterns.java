package app.phone.ocr;

import java.util.regex.Pattern;

/**
 * 匹配手机号码合法性的正则表达式
 */
public class PhonePatterns {
    // 手机号码合法性的正则表达式
    public static Pattern phonePattern = Pattern.compile("^1[3-9][0-9]{9}$|^1[3-8][0-9\\-]{11}$");
}

/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {


    /**
     * 获取md5
     * @param s 字符串
     * @return 小写十六进制的md5字符串，失败时返回空字符串
     */
    public static String md5(String s) {
        try {
            MessageDigest alg = MessageDigest.getInstance("MD5");
            alg.update(s.getBytes("UTF-8"));
            byte[] digist = alg.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digist.length; i++) {
                // Masking with 0xFF maps a negative byte into 0 to 255, e.g. byte -1 gives "ff"
                // instead of "ffffffff".
                String hex = Integer.toHexString(0xFF & digist[i]);
                // Single-digit values get a leading zero so that every byte takes two characters:
                // 0x0a becomes "0a".
                if (hex.length() == 1) {
                    hexString.append("0");
                    hexString.append(Integer.toHexString(0xFF & digist[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & digist[i]));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        // Reached only when MD5 or UTF-8 is unavailable; a null s throws NullPointerException
        // instead of landing here.
        return "";
    }

}

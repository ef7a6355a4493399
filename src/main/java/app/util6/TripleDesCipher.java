/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding. The key is the
 * key string's bytes in the platform default charset, and the IV comes from
 * ScanConfigHelper.generateIv applied to the seed. Neither method returns the IV or reads one from
 * its input, so decrypt rebuilds it from the seed. Any failure, such as a key of unsupported
 * length or bad padding, is swallowed and gives null.
 */
package app.util6;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密算法
 */
public class TripleDesCipher {


    public static byte[] encrypt(String key, byte[] sourceStr, String seed) {
        byte[] res = null;
        try {
            SecretKey deskey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ScanConfigHelper.generateIv(c, seed));
            c.init(Cipher.ENCRYPT_MODE, deskey, iv);
            // PKCS5 padding rounds up to whole 8-byte blocks and adds a full block when the length
            // is already a multiple of 8: 10 bytes give 16 and 16 bytes give 24.
            byte[] encryptData = c.doFinal(sourceStr);

            res = encryptData;
        } catch (Exception e) {
        }
        return res;
    }

    public static byte[] decrypt(String key, byte[] sourceStr, String seed) {
        byte[] res = null;
        try {
            SecretKey deskey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ScanConfigHelper.generateIv(c, seed));
            c.init(Cipher.DECRYPT_MODE, deskey, iv);
            // Throws on input that is not a whole number of blocks or that has bad padding, and
            // the catch turns that into a null result.
            byte[] encryptData = c.doFinal(sourceStr);

            res = encryptData;
        } catch (Exception e) {

        }
        return res;

    }


}

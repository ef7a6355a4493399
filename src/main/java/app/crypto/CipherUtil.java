/*
 * Its only method ignores every argument and throws UnsupportedOperationException, so callers must
 * expect that exception.
 */
package app.crypto;

/**
 * Cipher of the vendor's hidden camera record. Not restored here: decrypting always fails.
 */
public class CipherUtil {

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) {
        throw new UnsupportedOperationException("hidden record not decoded");
    }
}

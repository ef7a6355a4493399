/*
 * getKey derives the key, and encrypt and decrypt each take it as an argument. encrypt turns UTF-8
 * text into TripleDesCipher bytes and then Base64, and decrypt runs the same steps in reverse. A
 * null key or value gives null without calling the cipher.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.util2.AppContext;
import app.util6.TripleDesCipher;

/**
 * Encrypts the small values the payment helpers keep in preferences: 3DES with a 24-character key
 * taken from the app's package name (the same on every run, so stored values stay readable),
 * Base64 text outside. A failure gives null.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String getKey() {
        // AppContext.application must be set first; otherwise the digest is not taken of the
        // package name and the key won't match the one the values were stored with.
        String packageName = AppContext.application != null ? AppContext.application.getPackageName() : "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(packageName.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            // The 32-byte SHA-256 digest gives 64 hex characters, of which the first 24 are kept.
            // %02x keeps leading zeros, so byte 0x0a adds "0a" and no character shifts position.
            return hex.substring(0, 24);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String key, String value) {
        if (key == null || value == null) {
            return null;
        }
        byte[] data = TripleDesCipher.encrypt(key, value.getBytes(StandardCharsets.UTF_8), key);
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String cipherText) {
        if (key == null || cipherText == null) {
            return null;
        }
        byte[] data = TripleDesCipher.decrypt(key, Base64.decode(cipherText, Base64.NO_WRAP), key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}

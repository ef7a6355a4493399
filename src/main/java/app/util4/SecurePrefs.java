/*
 * Stores and reads CryptoUtil-encrypted strings in named private SharedPreferences files. Writes
 * go through PrefsWriter, reads decrypt with the same CryptoUtil.getKey(), and both methods hold
 * the SecurePrefs.class lock.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;
import com.blankj.utilcode.util.StringUtils;

public class SecurePrefs {
    /**
     * Returns silently on an empty prefsName or key or a null context. Any encryption or write
     * failure is swallowed.
     */
    public static void putSecureString(Context context, String prefsName, String key, String value) {
        synchronized (SecurePrefs.class) {
            if (StringUtils.isEmpty(prefsName)) {
                return;
            }
            if (StringUtils.isEmpty(key)) {
                return;
            }
            if (context == null) {
                return;
            }
            try {
                final String cipherToStore = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> prefs = new HashMap<>();
                prefs.put(key, cipherToStore);
                PrefsWriter.putAllPrefs(context, prefsName, prefs);
            } catch (Throwable e) {
            }
        }
    }

    public static String getSecureString(Context context, String prefsName, String key) {
        synchronized (SecurePrefs.class) {
            if (context == null) {
                return null;
            }
            if (StringUtils.isEmpty(prefsName)) {
                return null;
            }
            if (StringUtils.isEmpty(key)) {
                return null;
            }
            String value = null;
            try {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // The "" default makes a missing key and an empty stored value both return null
                // before decryption is attempted.
                String storedCipher = preferences.getString(key, "");
                if (StringUtils.isEmpty(storedCipher)) {
                    return null;
                }
                // If decryption throws, value stays null, so a corrupt entry reads the same as a
                // missing one.
                value = CryptoUtil.decrypt(CryptoUtil.getKey(), storedCipher);
            } catch (Throwable e) {
            }
            return value;
        }
    }
}

/*
 * Builds a device identifier and a whitespace-free model name. The identifier is a name-based UUID
 * string derived from ANDROID_ID, falling back to the telephony device id and then to a random
 * UUID. The same input bytes always give the same UUID text, while the random branch gives a new
 * value on each call. AppContext.application must be set.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import prefs.PrefsUtils;

/**
 * 获取设备id
 */
public class DeviceUtils2 {


    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) AppContext.application.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice;
        final String androidId;
        //得到设备的 ANDROID_ID
        androidId = Settings.Secure.getString(AppContext.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        final UUID uuid;
        // UUID.nameUUIDFromBytes hashes the bytes into a type-3 UUID, so identical input gives an
        // identical result on every call.
        try {
            //排除这个固定的 ANDROID_ID 值
            if (!"9774d56d682e549c".equals(androidId)) {
                //根据获得的android_id生成一个UUID
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } else {
                // Reached only when ANDROID_ID equals the excluded literal above.
                tmDevice = tm.getDeviceId();
                if (tmDevice != null) {
                    //如果获得了device_id 就根据device_id生成一个UUID
                    uuid = UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8"));
                } else {
                    //都拿不到  只有自己生成了
                    uuid = UUID.randomUUID();
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        String deviceId = uuid == null ? null : uuid.toString();
        // When no UUID was produced, an "identity" value stored in the default preferences is
        // reused; if none exists, a random UUID without dashes is created and stored under that
        // key.
        if (deviceId == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.application);
            String storedId = preferences.getString("identity", null);
            if (storedId == null) {
                deviceId = UUID.randomUUID().toString().replaceAll("-", "");
                PrefsUtils.putString(preferences, "identity", deviceId);
            } else {
                deviceId = storedId;
            }
        }
        return deviceId;
    }


    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Every whitespace run is removed, e.g. "Model X 5" becomes "ModelX5".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            // A null model becomes an empty string, so callers never get null.
            model = "";
        }
        return model;
    }

}

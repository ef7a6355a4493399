/*
 * Static helpers: a device id stored in the push preferences and created as a random UUID on first
 * use, a check for a legoType of "1" in a JSON string, and Gson serialisation routed through the
 * NBS instrumentation wrapper.
 */
package device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

@NBSInstrumented
public class DeviceUtil2 {

    public static final Gson gson = new Gson();

    public static String getDeviceId() {
        String deviceId = PushPrefs.INSTANCE.prefs.getString("android_deviceid_data", "");
        // A null, empty or whitespace-only stored value counts as absent, so a new UUID is
        // generated and saved, and later calls return the saved one.
        if (deviceId == null || TextUtils.isEmpty(deviceId.trim())) {
            deviceId = UUID.randomUUID().toString();
            android.support.v4.media.DebugLog.logPair("--android_deviceid-->", deviceId, "deviceid");
            PrefsHelper.putString(PushPrefs.INSTANCE.prefs, "android_deviceid_data", deviceId);
        } else {
            android.support.v4.media.DebugLog.logPair("local deviceid:", deviceId, "deviceid");
        }
        return deviceId;
    }

    public static boolean isLegoType(String content) {
        try {
            if (content == null) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(content);
            // The "" fallback makes a missing legoType return false; malformed JSON is caught
            // below and also returns false.
            return "1".equals(jsonObject.optString("legoType", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String toJson(Object object) {
        return gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, object) : gson.toJson(object);
    }
}

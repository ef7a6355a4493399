/*
 * Eager singleton holding the private "zto_push" SharedPreferences, read from PushManager's
 * application when the class is first loaded, so that application must already be set by then.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivitro.framework.push.PushManager;

public class PushPrefs {

    public static final PushPrefs INSTANCE = new PushPrefs();

    public final SharedPreferences prefs;

    public PushPrefs() {
        prefs = PushManager.instance.application.getSharedPreferences("zto_push", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}

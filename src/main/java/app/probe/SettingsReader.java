package app.probe;

import android.content.Context;
import android.provider.Settings;

import com.brivitro.framework.zmas.scan.ScanListener;

public class SettingsReader {
    public Context context;

    public ScanListener settingsCallback;

    public SettingsReader(Context context, ScanListener callback) {
        this.context = context;
        settingsCallback = callback;
    }

    public final String readSystemSetting(String name) {
        try {
            return Settings.System.getString(context.getContentResolver(),name);
        }catch (Exception e) {
            return null;
        }
    }

}

/*
 * Stand-in for the Kaicom K2 scanner JNI (kaicom.android.app.KaicomJNI). No engine here: on/off/start
 * only keep state; barcodes reach the app through the ScanCallBack it registered (a test calls
 * onScanResults on it).
 */
package kaicom.android.app;

import android.content.Context;

public class KaicomJNI {
    public interface ScanCallBack {
        void onScanResults(String s);

        void onScanResults(String s, int type);
    }

    private static KaicomJNI instance;
    private ScanCallBack callBack;
    private boolean on;
    private boolean scanning;

    public static synchronized KaicomJNI getInstance(Context context) {
        if (instance == null) instance = new KaicomJNI();
        return instance;
    }

    public void setmScanCB(ScanCallBack cb) {
        callBack = cb;
    }

    public void SetScannerOn() {
        on = true;
    }

    public void SetScannerOff() {
        on = false;
        scanning = false;
    }

    public void SetScannerStart() {
        scanning = on;
    }

    public void SetScannerStop() {
        scanning = false;
    }
}

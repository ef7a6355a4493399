/*
 * Routes scanner and device broadcast replies to listeners registered in one shared instance. init
 * stores the context, maps eleven action constants to a single ScanHandler through the inherited
 * addHandler, and then calls registerReceiver. When an intent arrives, the handler switches on its
 * action and calls the matching method on every registered OnScanCallback. Listener add and remove
 * lock the callback collection, and sendBroadcast sends through the context stored by init, so
 * init has to run before any broadcast is sent.
 */
package com.brivitro.pda.device.common.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

public class ScanEventManager extends IntentEvent {
    private final static String TAG = "ScanEventManager";
    /**
     * Backed by an ArrayList, so the same listener registered twice is notified twice per event,
     * and one unregister call removes only one of those entries.
     */
    private final Collection<OnScanCallback> mScanCallbacks;
    /**
     * Created lazily by getInstance and never cleared in this class.
     */
    private static ScanEventManager mInstance;

    private ScanEventManager() {
        this.mScanCallbacks = new ArrayList<>();
    }

    /**
     * Locking on the class object means concurrent first calls create only one instance; every
     * call takes the lock, even after creation.
     */
    public static ScanEventManager getInstance() {
        synchronized (ScanEventManager.class) {
            if (mInstance == null) {
                mInstance = new ScanEventManager();
            }
        }
        return mInstance;
    }

    @Override
    public void close() {
        super.close();
    }

    /**
     * sendBroadcast sends through the context stored here, so it must not be called before init.
     */
    public void init(Context context) {
        setContext(context);
        // One handler instance serves all eleven actions and tells them apart by the intent's
        // action in its switch.
        ScanHandler scanHandler = new ScanHandler();
        addHandler(Actions.RECEIVE_START_SCAN, scanHandler);
        addHandler(Actions.RECEIVE_SN, scanHandler);
        addHandler(Actions.RECEIVE_STOP_SCAN, scanHandler);
        addHandler(Actions.RECEIVE_SET_SYSTEM_TIME, scanHandler);
        addHandler(Actions.RECEIVE_SET_SCAN_INTERVAL, scanHandler);
        addHandler(Actions.RECEIVE_ALLOW_PULL_STATUSBAR, scanHandler);
        addHandler(Actions.RECEIVE_ALLOW_CLICK_HOME_KEY, scanHandler);
        addHandler(Actions.RECEIVE_SET_SCAN_LIGHT, scanHandler);
        addHandler(Actions.RECEIVE_SET_SCAN_OUTPUT_MODEL, scanHandler);
        addHandler(Actions.RECEIVE_SET_SCAN_DELAY_INTERVAL, scanHandler);
        addHandler(Actions.RECEIVE_OCR_SUPPORT_STATE, scanHandler);
        registerReceiver();
        Log.e(TAG, "ScanEventManager init.");
    }

    /**
     * Listeners are appended without a duplicate check.
     */
    public void registerScanCallback(OnScanCallback listener) {
        synchronized(mScanCallbacks) {
            mScanCallbacks.add(listener);
        }
    }

    /**
     * The cmd_id extra and the action are logged before the intent is sent through the stored
     * context.
     */
    public void sendBroadcast(Intent intent) {
        Log.e(TAG, "cmd_id:" + intent.getStringExtra("cmd_id") + "action" + intent.getAction());
        getContext().sendBroadcast(intent);
    }

    public void unregisterScanCallback(OnScanCallback listener) {
        synchronized(mScanCallbacks) {
            mScanCallbacks.remove(listener);
        }
    }


    /**
     * Non-static inner class, so it reads the enclosing manager's mScanCallbacks; the private
     * constructor means only ScanEventManager creates it.
     */
    public class ScanHandler implements IntentEvent.Handler {
        private ScanHandler() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Defaults to false when the extra is absent, so a reply without a result reaches
            // listeners as a failure.
            boolean result = intent.getBooleanExtra("result", false);
            Log.e(TAG, "action:" + action + "cmd_id:" + intent.getStringExtra("cmd_id") + "result:" + result);
            // An action with no matching case falls out of the switch, and no listener is called.
            switch (action) {
                case Actions.RECEIVE_START_SCAN:
                    String barCode = intent.getStringExtra("code");
                    // A scan with a null or empty "code", for example code "", returns here before
                    // any listener is notified.
                    if (TextUtils.isEmpty(barCode)) {
                        return;
                    }
                    // Both OCR values come from the "ocr_code" extra and are null when that extra
                    // is missing; they are forwarded without a check.
                    String ocrCode = intent.getStringExtra("ocr_code");
                    String ocrCode2 = intent.getStringExtra("ocr_code");
                    for (OnScanCallback item : mScanCallbacks) {
                        item.receiveScanData(barCode, ocrCode, ocrCode2);
                    }
                    break;
                case Actions.RECEIVE_SN:
                    // Passed to listeners as read, so a missing "sn" extra arrives as null.
                    String sn = intent.getStringExtra("sn");
                    Log.e(TAG, "获取SN:" + sn);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.receiveSn(sn);
                    }
                    break;
                case Actions.RECEIVE_STOP_SCAN:
                    // This and each remaining case forward only the boolean result read above,
                    // after logging it.
                    Log.e(TAG, "停止扫描:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.stopScan(result);
                    }
                    break;
                case Actions.RECEIVE_SET_SYSTEM_TIME:
                    Log.e(TAG, "设置系统时间:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.setSysTime(result);
                    }
                    break;
                case Actions.RECEIVE_SET_SCAN_INTERVAL:
                    Log.e(TAG, "设置扫描间隔:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.setSscanInterval(result);
                    }
                    break;
                case Actions.RECEIVE_SET_SCAN_DELAY_INTERVAL:
                    Log.e(TAG, "设置扫描间隔(未扫描到数据时):" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.setScanDelayInterval(result);
                    }
                    break;
                case Actions.RECEIVE_ALLOW_PULL_STATUSBAR:
                    Log.e(TAG, "设置允许下拉状态栏:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.allowPullStatusBar(result);
                    }
                    break;
                case Actions.RECEIVE_ALLOW_CLICK_HOME_KEY:
                    Log.e(TAG, "设置禁用home键:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.allowClickHomeKey(result);
                    }
                    break;
                case Actions.RECEIVE_OCR_SUPPORT_STATE:
                    Log.e(TAG, "获取OCR支持状态:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.getOcrState(result);
                    }
                    break;
                case Actions.RECEIVE_SET_SCAN_OUTPUT_MODEL:
                    Log.e(TAG, "设置扫描输出模式:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.setScanOutputModel(result);
                    }
                    break;
                case Actions.RECEIVE_SET_SCAN_LIGHT:
                    Log.e(TAG, "设置扫描时是否补光:" + result);
                    for (OnScanCallback item : mScanCallbacks) {
                        item.setScanLight(result);
                    }
                    break;

            }
        }
    }
}

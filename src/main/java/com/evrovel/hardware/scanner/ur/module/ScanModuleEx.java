/*
 * Provides one shared wrapper around ScanManager for a screen that implements Callback. onResume
 * registers a receiver on that context and selects intent output, and onPause unregisters it. Each
 * scan broadcast is decoded with the chosen charset and passed to onScan, which is followed by
 * onScanSuccess or onScanFailure depending on what onScan returns. In host trigger mode,
 * startDecode also schedules a stop after the laser-on time, and the receiver cancels that stop
 * when data arrives. Continuous scanning is only offered on system builds newer than a fixed
 * cutoff.
 */
package com.evrovel.hardware.scanner.ur.module;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ScanModuleEx implements Handler.Callback {

    private final int OutputMode_Intent = 0;

    // Host模式，需要startDecode才行
    public static final int ScanMode_Host = 0;

    // 连续扫描
    public static final int ScanMode_Continuous = 1;

    public interface Callback {

        public abstract boolean onScan(byte barcodeType, String barocode);

        public abstract void onScanSuccess();

        public abstract void onScanFailure();

    }

    // 扫头动作和广播信息大全
    private final String SCAN_ACTION = "urovo.rcv.message";
    private final String Extra_BarcodeType = "barcodeType";
    private final String Extra_Barcode = "barocode";
    private final String Extra_Length = "length";

    private final int What_CloseLaser = 1;

    private static ScanModuleEx instance;

    private ScanManager scanManager = new ScanManager();
    private ScanDataReceiver receiver = new ScanDataReceiver();
    private String charset = "UTF-8";

    /**
     * The context is held weakly so the singleton does not keep a finished screen alive. If the
     * reference has been cleared, scan results are dropped without notice.
     */
    private WeakReference<Context> contextWrapper;
    /**
     * A Handler built without a Looper binds to the current thread's Looper, so the first
     * getInstance call must come from a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler(this);

    private ScanModuleEx() {

    }

    public static synchronized ScanModuleEx getInstance() {
        if (instance == null)
            instance = new ScanModuleEx();

        return instance;
    }

    private boolean supportContinuousScan() {
        String sysDate = DateFormat.format("yyyy-MM-dd", Build.TIME).toString();

        // Strings in yyyy-MM-dd form sort in date order, so a plain string comparison tells
        // whether the build time is after the cutoff. A build on the cutoff date itself counts as
        // unsupported.
        return sysDate.compareTo("2014-12-05") > 0;

    }

    public boolean closeScanner() {
        return scanManager.closeScanner();
    }

    public long getLaserOnTime() {
        long laserTime = 3000;

        try {
            // The parameter value is multiplied by 100 to give milliseconds, so a value of 30
            // gives 3000 ms, the same as the default. The default is also kept if the read throws.
            laserTime = scanManager.getParameterInts(new int[]{40})[0] * 100;
        } catch (Throwable ex) {

        }

        return laserTime;
    }

    public int getScanMode() {
        int scanMode = ScanMode_Host;

        // On older builds the trigger mode is never queried and host mode is always reported. Any
        // trigger mode other than host or continuous throws.
        if (supportContinuousScan()) {
            if (scanManager.getTriggerMode() == Triggering.HOST)
                scanMode = ScanMode_Host;
            else if (scanManager.getTriggerMode() == Triggering.CONTINUOUS)
                scanMode = ScanMode_Continuous;
            else
                throw new IllegalArgumentException("未知扫描模式");
        }

        return scanMode;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == What_CloseLaser)
            scanManager.stopDecode();

        return false;
    }

    public boolean isScannerOn() {
        return scanManager.getScannerState();
    }

    public void onPause() {
        // Resets charset so that a later onResume(Context) starts from UTF-8. It unregisters from
        // the context onResume stored, and if that context has been collected, nothing is
        // unregistered.
        charset = "UTF-8";

        if (contextWrapper != null) {
            Context context = contextWrapper.get();

            if (context != null)
                context.unregisterReceiver(receiver);
        }
    }

    public void onResume(Context context) {
        onResume(context, "UTF-8");
    }

    public boolean openScanner() {
        return scanManager.openScanner();
    }

    public void setScanMode(int scanMode) {
        if (supportContinuousScan()) {
            switch (scanMode) {
                case ScanMode_Host:
                    scanManager.setTriggerMode(Triggering.HOST);
                    break;

                case ScanMode_Continuous:
                    scanManager.setTriggerMode(Triggering.CONTINUOUS);
                    break;

                default:
                    throw new IllegalArgumentException("scanMode参数不正确");
            }
        } else {
            // Older builds stay in host mode without calling setTriggerMode. Asking for continuous
            // mode only shows a toast, and only when a context is still held.
            switch (scanMode) {
                case ScanMode_Host:
                    break;

                case ScanMode_Continuous:
                    Context toastContext = contextWrapper != null ? contextWrapper.get() : null;

                    if (toastContext != null)
                        Toast.makeText(toastContext, "此巴枪系统不支持连续扫描，使用连续扫描请联系管理员刷机", Toast.LENGTH_LONG).show();
                    break;

                default:
                    throw new IllegalArgumentException("scanMode参数不正确");
            }
        }
    }

    public boolean startDecode() {
        // For example, on a supporting build in continuous mode no stop is scheduled. In host mode
        // with a 3000 ms laser time, the laser is stopped 3000 ms later unless a scan broadcast
        // cancels the stop first.
        if (!supportContinuousScan() || scanManager.getTriggerMode() == Triggering.HOST)
            handler.sendEmptyMessageDelayed(What_CloseLaser, getLaserOnTime());

        return scanManager.startDecode();
    }

    public boolean stopDecode() {
        return scanManager.stopDecode();
    }

    public void onResume(Context context, String charset) {
        if (context == null)
            throw new IllegalArgumentException("Context不能为空");

        if (!(context instanceof Callback))
            throw new IllegalArgumentException("Context应该实现ScanModule.Callback");

        // Replaces any earlier context. onPause only unregisters from the most recent one, so each
        // onResume needs a matching onPause.
        contextWrapper = new WeakReference<Context>(context);
        this.charset = charset;
        context.registerReceiver(receiver, new IntentFilter(SCAN_ACTION));
        scanManager.switchOutputMode(OutputMode_Intent);
    }

    public class ScanDataReceiver extends BroadcastReceiver {

        private ScanDataReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action_name = intent.getAction();

            if (SCAN_ACTION.equals(action_name)) {
                handler.removeMessages(What_CloseLaser);

                byte barcodeVarchar = intent.getByteExtra(Extra_BarcodeType, (byte) 0);
                byte barocode[] = intent.getByteArrayExtra(Extra_Barcode);
                int barocodelen = intent.getIntExtra(Extra_Length, 0);

                try {
                    // A missing barocode extra, a length beyond the array or an unknown charset
                    // throws here and is caught below, so no callback runs for that scan.
                    String barcodeStr = new String(barocode, 0, barocodelen, charset);

                    if (contextWrapper != null) {
                        // The cast holds because onResume rejects contexts that do not implement
                        // Callback.
                        Callback callback = (Callback) contextWrapper.get();

                        if (callback != null) {
                            if (callback.onScan(barcodeVarchar, barcodeStr))
                                callback.onScanSuccess();
                            else
                                callback.onScanFailure();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

}

/*
 * Wraps the device ScanManager so that each decode broadcast becomes a barcode string passed to
 * one ScanListener. openScanner powers up and configures the scanner, and registerScanReceiver
 * hooks the receiver that turns broadcasts into onScan calls. closeScanner and
 * unregisterScanReceiver undo those steps. switchTriggerMode toggles a continuous mode, in which
 * AutoScanThread keeps starting decodes until the mode is switched off or notScannedCounter passes
 * its limit. The receiver and the thread share isScanning, isContinuousMode and notScannedCounter,
 * and a listener must be set before the first broadcast arrives.
 */
package com.brivitro.pda.device.urovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Build;
import android.util.Log;

public class UrovoScan {

    /**
     * Created lazily by getInstance; the public constructor builds separate instances that bypass
     * it.
     */
    private static UrovoScan instance;

    private boolean isScanning = false;
    private ScanManager mScanManager = new ScanManager();
    public boolean isContinuousMode = false;
    /**
     * Counts idle decode cycles in continuous mode; every broadcast with data and every mode
     * change resets it.
     */
    public int notScannedCounter = 0;
    /**
     * Evaluated once at class load. When true, the hardware repeats decodes itself in CONTINUOUS
     * trigger mode, so the thread starts decoding once instead of every cycle.
     */
    private static boolean SYSTEM_AUTO_CONTINUOUS = Build.MODEL.equals("i6310T");
    /**
     * An idle cycle takes about 400 ms (100 + 300 ms of sleep), so passing 100 cycles stops
     * continuous mode after roughly 40 seconds without a broadcast.
     */
    private final int AUTO_STOP_MAX_COUNT = 100;
    private AutoScanThread autoScanThread = null;
    private final static String SCAN_ACTION = "urovo.rcv.message";//扫描结束action
    private ScanListener scanListener;
    private Context context;
    private String barcodeStr;
    /**
     * Counts consecutive continuous-mode reads equal to the last delivered result.
     */
    private int repeatCount = 0;

    private UrovoScan() {
    }

    private UrovoScan(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation: the context from the first call is kept, and later contexts
     * are ignored.
     */
    public static UrovoScan getInstance(Context context) {
        if (instance == null) {
            synchronized (UrovoScan.class) {
                if (instance == null) {
                    instance = new UrovoScan(context);
                }
            }
        }
        return instance;
    }

    public UrovoScan(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] barcode = intent.getByteArrayExtra("barocode");
            if (barcode == null) {
                return;
            }
            isScanning = true;
            int barcodelen = intent.getIntExtra("length", 0);
            // A length outside 0 to the array size falls back to the whole array. A length of 0,
            // which is also the default when the extra is absent, gives an empty string.
            if (barcodelen < 0 || barcodelen > barcode.length) {
                barcodelen = barcode.length;
            }
            String barcodeStr = new String(barcode, 0, barcodelen);
            Log.d("[BroadcastReceiver]", barcodeStr);
            // In continuous mode, a repeat of the last delivered code is passed on only every
            // third repeat. repeatCount goes 1, 2, then 3, which resets it to 0 and delivers, so
            // the fourth identical read in a row is reported.
            if (isContinuousMode) {  //判断当前扫描状态是否为连续扫描
                if (barcodeStr.equals(getLastScanResult())) {
                    repeatCount++;
                    if (repeatCount > 2) {
                        repeatCount = 0;
                        UrovoScan.this.barcodeStr = barcodeStr;
                        scanListener.onScan(UrovoScan.this.barcodeStr);
                    }
                } else {
                    repeatCount = 0;
                    UrovoScan.this.barcodeStr = barcodeStr;
                    scanListener.onScan(UrovoScan.this.barcodeStr);
                }
            } else {
                repeatCount = 0;
                UrovoScan.this.barcodeStr = barcodeStr;
                scanListener.onScan(UrovoScan.this.barcodeStr);
            }
            // Every broadcast with data, delivered or suppressed, restarts the auto-stop count.
            notScannedCounter = 0;
            isScanning = false;
        }

    };

    /**
     * 描述：关闭扫描
     *
     */
    public void closeScanner() {
        if (mScanManager != null) {
            mScanManager.stopDecode();
        }
        // The trigger is locked only when getTriggerLockState reports true, and the scanner is
        // closed only when it reports being open.
        boolean LockState = mScanManager.getTriggerLockState();
        if (mScanManager != null && LockState ) {
            mScanManager.lockTriggler();
        }
        boolean scannerState=mScanManager.getScannerState();
        if (mScanManager !=null&&scannerState) {
            mScanManager.closeScanner();
        }
    }

    /**
     * 描述：获取上一次的扫描结果
     *
     * @return
     */
    public String getLastScanResult() {
        return barcodeStr;
    }


    /**
     * 描述：打开扫描器
     *
     */
    public void openScanner() {
        try {
            // Each step is guarded, so a second call does not reopen the scanner; an exception is
            // printed and skips the remaining steps.
            if (!mScanManager.getScannerState()) {
                mScanManager.openScanner();
            }
            if (!mScanManager.getTriggerLockState()) {
                mScanManager.unlockTriggler();
            }
            mScanManager.switchOutputMode(0);
            mScanManager.setTriggerMode(Triggering.HOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 描述：注册扫描广播
     *
     * @param context
     */
    public void registerScanReceiver(Context context) {
        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction(SCAN_ACTION);
        // Pair this with unregisterScanReceiver on the same context.
        context.registerReceiver(mScanReceiver, scanFilter);
    }

    /**
     * 描述：停止连续扫描
     */
    public void stopContinueScan() {
        // Clearing the flag ends AutoScanThread's inner loop; the thread itself also calls this on
        // auto-stop.
        isContinuousMode = false;
        notScannedCounter = 0;
        mScanManager.stopDecode();
        try {
            Thread.sleep(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d("[BroadcastReceiver]", "连续扫描停止");
    }

    public void switchTriggerMode() {
        try {
            // Turns continuous mode off if it is on; otherwise sets the flag before starting a new
            // AutoScanThread, so that the thread enters its loop.
            if (isContinuousMode) {
                if (SYSTEM_AUTO_CONTINUOUS) mScanManager.setTriggerMode(Triggering.HOST);
                stopContinueScan();
            } else {
                if (SYSTEM_AUTO_CONTINUOUS) mScanManager.setTriggerMode(Triggering.CONTINUOUS);
                notScannedCounter = 0;
                isContinuousMode = true;
                autoScanThread = new AutoScanThread();
                autoScanThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：取消注册广播
     *
     * @param context
     */
    public void unregisterScanReceiver(Context context) {
        context.unregisterReceiver(mScanReceiver);
    }

    public class AutoScanThread extends Thread {
        @Override
        public void run() {
            // After the inner loop ends, interrupt() sets the flag, so run returns after a single
            // pass.
            while (!isInterrupted()) {
                if (SYSTEM_AUTO_CONTINUOUS) mScanManager.startDecode();
                while (isContinuousMode) {
                    try {
                        // While a broadcast is being handled, the thread only waits, so no new
                        // decode is started.
                        if (isScanning) Thread.sleep(100);
                        else {
                            Thread.sleep(100);
                            if (!SYSTEM_AUTO_CONTINUOUS) mScanManager.startDecode();
                            Thread.sleep(300);
                            notScannedCounter++;
                            if (notScannedCounter > AUTO_STOP_MAX_COUNT) {
                                stopContinueScan();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // When decodes are started per cycle, this stops the decode after every
                        // cycle, including busy cycles and ones that throw.
                        if (!SYSTEM_AUTO_CONTINUOUS) mScanManager.stopDecode();
                    }
                }
                this.interrupt();
            }
        }
    }

    /**
     * Receives each delivered barcode on the receiver's thread, which is the main thread for a
     * receiver registered without a handler.
     */
    public interface ScanListener {
        public void onScan(String ScanResult);
    }
}

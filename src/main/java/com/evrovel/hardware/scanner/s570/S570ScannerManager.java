/*
 * Controls a ScanEngine shared through its static instance field, powering the scan head through
 * RskApi and waking or ending the engine's ScanThread. open powers the head on and starts the
 * thread if none exists. scan unpauses the thread and calls RskApi.ScannerStart, and it only acts
 * after open. Results come back through mOnResultListener, which passes the trimmed barcode to
 * scanListener and, under auto-scan, waits and then restarts cycle scanning. close tells the
 * thread to exit, clears the shared instance and powers off. setCycleScanControl must be called
 * before any result arrives, because the listener calls cs without a null check.
 */
package com.evrovel.hardware.scanner.s570;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.jallelin.api.RskApi;

import scanengine.ScanEngine;

public class S570ScannerManager {

    private ScanEngine scanner;
    public Context activity;
    public int scanType;
    public View view;
    public static final String KEY_BARCODE = "key_barcode";
    public static final String ACTION_BARCODE_SERVICE_BROADCAST =
            "action_barcode_broadcast";

    public Scanner.ScannerListener scanListener;


    /**
     * The auto-scan sleep blocks whichever thread delivers the result for autoScanWaitTime. A null
     * barcode skips delivery and stop, but cycle scanning is still restarted when auto-scan is on.
     */
    public ScanEngine.ResultListener mOnResultListener = new ScanEngine.ResultListener() {
        @Override
        public void onGetResult(String barcode) {
            Log.d("gkdebug", "onGetResult)");
            cs.stopCycleScan();
            if (scanListener != null && barcode != null) {
                barcode = barcode.trim();
                scanListener.getScanData(barcode);
                Log.d("gkdebug", "barcode=" + barcode);

                try {
                    stop();
                } catch (Exception ignored) {
                }
            }

            if (ScannerConfig.isAutoScan) {
                try {
                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                } catch (InterruptedException e) {
                }
                cs.startCycleScan();
            }
        }
    };
    private CycleScanControl cs;


    public S570ScannerManager(Context context) {
        activity = context;
        Log.d("gkdebug", "S570ScannerManager");
        // Reuses the shared engine if one exists, so every manager built before a close drives the
        // same engine.
        if (ScanEngine.instance == null) {
            ScanEngine.instance = new ScanEngine();
        }
        scanner = ScanEngine.instance;
        scanner.resultListener = mOnResultListener;
        hasRegister = true;
    }

    /**
     * Field initializers run before the constructor body, so this false is assigned first and the
     * constructor's true is kept.
     */
    private boolean hasRegister = false;

    public void close() {
        ScanEngine scanner = this.scanner;
        RskApi.ScannerStop();
        // end the engine's read thread
        ScanEngine.ScanThread thread = scanner.scanThread;
        // Setting exit and clearing paused under the thread's own monitor, then calling notify,
        // lets a thread waiting on that monitor wake up and see exit. The interrupt also breaks
        // any sleep.
        synchronized (thread) {
            try {
                thread.exit = true;
                thread.paused = false;
                thread.notify();
                thread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        scanner.scanThread = null;
        isOpen = false;
        // Only the static slot is cleared. this.scanner still refers to the old engine, so a later
        // open on this manager starts a new ScanThread on that engine.
        ScanEngine.instance = null;
        RskApi.ScannerClosePower();
        if (hasRegister) {
            this.scanner.resultListener = null;
            hasRegister = false;
        }

    }

    private boolean isOpen = false;

    public void open() {

        if (!hasRegister) {
            this.scanner.resultListener = mOnResultListener;
            hasRegister = true;
        }
        ScanEngine scanner = this.scanner;
        RskApi.ScannerOpenPower();
        // A thread is started only if none exists, so repeated open calls do not create extra
        // threads.
        if (scanner.scanThread == null) {
            (scanner.scanThread = scanner.new ScanThread()).start();
        }
        isOpen = true;
    }

    public void scan() {
        // Calls made before open or after close are ignored.
        if (scanner != null && isOpen) {
            Log.d("gkdebug", "scanner.Start()");
            // wake the read thread before triggering the scan
            ScanEngine.ScanThread thread = scanner.scanThread;
            synchronized (thread) {
                thread.paused = false;
                thread.notify();
            }
            RskApi.ScannerStart();
        }
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public void stop() {
        scanner.stopScan();
    }
}

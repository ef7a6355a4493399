/*
 * Drives the scanner returned by ScannerManager.getInstance(). open connects the decoder service,
 * scan asks for one read, and decoded bytes arrive in mOnResultListener. That callback stops the
 * cycle control, passes the trimmed text to the listener, and stops decoding. When
 * ScannerConfig.isAutoScan is set, it then waits autoScanWaitTime ms and restarts the cycle.
 * hasRegister keeps the status listener added at most once across any sequence of open and close
 * calls.
 */
package com.evrovel.hardware.scanner.N5;

import android.content.Context;
import android.view.View;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.zltd.industry.ScannerManager;

public class N5ScannerManager {
    private ScannerManager scanner;
    public static final String ACTION_BARCODE_SERVICE_BROADCAST = "action_barcode_broadcast";
    public static final String KEY_BARCODE = "key_barcode";
    public Scanner.ScannerListener scanListener;
    public Context activity;
    public View view;
    public int scanType;
    private CycleScanControl cs;// 循环扫描控制
    /**
     * cs is used here without a null check, so setCycleScanControl must be called before the first
     * result arrives.
     */
    public ScannerManager.IScannerStatusListener mOnResultListener = new ScannerManager.IScannerStatusListener() {

        @Override
        public void onScannerStatusChanage(int status) {
        }

        @Override
        public void onScannerResultChanage(byte[] data) {
            // The bytes are decoded with the platform default charset.
            String barcode = new String(data);
            cs.stopCycleScan();

            if (scanListener != null) {
                String _barcode = barcode.trim();// 去除\n回车

                scanListener.getScanData(_barcode);
                // stop is reached only when a listener is set. Any exception from stopDecode is
                // swallowed so that the auto-scan restart below still runs.
                try {
                    stop();
                } catch (Exception e) {
                }
            }
            if (ScannerConfig.isAutoScan) {// 判断循环扫描
                try {
                    // The sleep blocks whichever thread delivered this callback for
                    // autoScanWaitTime ms before the cycle restarts.
                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                } catch (InterruptedException e) {
                }
                cs.startCycleScan();// 继续循环扫描
            }
        }
    };
    /**
     * The flag is true after construction, so the first open does not add the listener twice.
     * close removes the listener and clears the flag, and a later open adds it back.
     */
    private boolean hasRegister = false;
    private boolean isOpen = false;

    public N5ScannerManager(Context activity) {
        this.activity = activity;
        scanner = ScannerManager.getInstance();
        scanner.addScannerStatusListener(mOnResultListener);
        hasRegister = true;
    }

    public void close() {
        scanner.disconnectDecoderSRV();
        if (hasRegister) {
            scanner.removeScannerStatusListener(mOnResultListener);
            hasRegister = false;
        }
    }

    public void open(){
        scanner.connectDecoderSRV();
        if (!hasRegister) {
            scanner.addScannerStatusListener(mOnResultListener);
            hasRegister = true;
        }
        isOpen = true;
    }

    public void scan() {
        if (scanner != null){
            scanner.singleScan();
        }
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cs = cycleScanControl;
    }

    public void setScanListener(Scanner.ScannerListener listener) {
        this.scanListener = listener;
    }
    // 中止扫描
    public void stop() {
        scanner.stopDecode();
    }

    public void ScannerReadTimeout(){
    }

}

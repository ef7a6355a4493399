/*
 * Drives the scan engine through ScanManager with results delivered as broadcasts. The constructor
 * opens the engine, open registers a broadcast receiver and marks the helper open, and scan starts
 * a decode only while the helper is open and a listener is set. Each decoded barcode arrives as a
 * broadcast, is turned into a string and handed to the listener. When ScannerConfig.isAutoScan is
 * on, the receiver waits and then asks the CycleScanControl to scan again. close undoes open and
 * shuts the engine. setCycleScanControl has to be called before any barcode arrives, because the
 * receiver always calls cs.
 */
package com.evrovel.hardware.scanner.ur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

/**
 * UR1W扫描头工具类
 */
public class Ur1WeiScannerUtil {

    private final static String SCAN_ACTION2 = "android.intent.ACTION_DECODE_DATA"; //scan action
    private final static String SCAN_ACTION = "urovo.rcv.message";//扫描结束action
    private String barcodeStr;
    private Context context;
    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean scanable = false;
    private CycleScanControl cs;
    private boolean hasRegister = false;
    private Scanner.ScannerListener scanListener;
    private ScanManager mScanManager;

    public Ur1WeiScannerUtil(Context context) {
        this.context = context;
        initScan();
    }

    private void initScan() {
        mScanManager = new ScanManager();
        mScanManager.openScanner();
        // Mode 0 is the value ScanModuleEx names OutputMode_Intent, which is why results are read
        // from broadcasts by mScanReceiver.
        mScanManager.switchOutputMode(0);
    }

    public void close() {
        isOpen = false;
        if (mScanManager != null) {
            // The receiver is only unregistered when open registered it, because unregistering a
            // receiver that is not registered throws IllegalArgumentException.
            if (hasRegister) {
                context.unregisterReceiver(mScanReceiver);
                hasRegister = false;
            }
            mScanManager.stopDecode();
            isScaning = false;
            mScanManager.closeScanner();
        }
    }

    public void open() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(SCAN_ACTION);
        filter.addAction(SCAN_ACTION2);
        context.registerReceiver(mScanReceiver, filter);
        hasRegister = true;
        isOpen = true;
        if (mScanManager != null)
            mScanManager.openScanner();
    }

    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cs.stopCycleScan();
            isScaning = false;
            // The barcode extra is preferred, and the barocode extra is used only when the barcode
            // extra is absent.
            byte[] buffer = intent.getByteArrayExtra("barocode");
            byte[] barcode = intent.getByteArrayExtra("barcode");
            if (barcode == null)
                barcode = buffer;
            int barCodeLen = intent.getIntExtra("length", 0);
            byte temp = intent.getByteExtra("barcodeType", (byte) 0);
            android.util.Log.i("debug", "----codetype--" + temp);
            // Out-of-range lengths are dropped. For example, length 12 with a 20-byte array keeps
            // the first 12 bytes, while length 25 returns with nothing delivered. The string is
            // built with the platform default charset.
            if (barcode == null || barCodeLen < 0 || barCodeLen > barcode.length)
                return;
            barcodeStr = new String(barcode, 0, barCodeLen);

            if (scanListener != null)
                scanListener.getScanData(barcodeStr);

            // The sleep runs on the thread that delivers the broadcast, normally the main thread,
            // so autoScanWaitTime blocks that thread before the next cycle is requested. close
            // clears isOpen, which stops the restart.
            if (ScannerConfig.isAutoScan && isOpen) {
                try {
                    Thread.sleep(ScannerConfig.autoScanWaitTime);
                } catch (InterruptedException e) {

                }
                cs.startCycleScan();
            }
        }

    };

    public void scan() {
        if (isOpen && scanListener != null) {
            if (mScanManager != null) {
                isScaning = true;
                mScanManager.startDecode();
            }
        }
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startDeCode();
        }
    };

    /**
     * Starts a decode and a background thread that loops until about 4000 ms have passed and then
     * stops the decode. isTrue is reset first so that a flag left set by an earlier run does not
     * end the new one at once.
     */
    public void startDeCode() {
        if (isOpen && scanListener != null) {
            if (mScanManager != null) {
                mScanManager.startDecode();
                isTrue = false;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long starTime = System.currentTimeMillis();
                        while (true) {
                            if (System.currentTimeMillis() - starTime > 4000) { // 大约4秒
                                isTrue = true;
                            }
                            if (isTrue) {
                                Log.i("123", "startDeCode");
                                mScanManager.stopDecode();
                                break;
                            } else
                                continue;
                        }

                    }
                }).start();

            }
        }
    }

    private boolean isTrue = false;

    public void stop() {
        if (mScanManager != null) {
            mScanManager.stopDecode();
            isScaning = false;
        }
    }

}

/*
 * Turns scan results broadcast by the device into calls on a Scanner.ScannerListener, and triggers
 * scans through YTODeviceControler. open switches the laser on and registers the inner receiver
 * for GET_SCANDATA broadcasts. close switches the laser off and unregisters the receiver, so the
 * two must be paired, with open first. On each result the receiver pauses the cycle-scan control
 * and delivers the trimmed text. If auto scan is on and the manager is still open, it then waits
 * and restarts cycling.
 */
package com.evrovel.hardware.scanner.yto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

import java.io.UnsupportedEncodingException;

/**
 * 扫描头操作类
 */
public class YTOScannerManager {
    private Scanner.ScannerListener scanListener;
    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean scanable = false;
    private ScanDataBarcodeReceiver scanBarcodeReceiver;
    private static final String SCAN_ACTION = "urovo.rcv.message";
    private Context context;
    /**
     * This must be set through setCycleScanControl before any result arrives, because the receiver
     * calls it without a null check.
     */
    private CycleScanControl cs; //控制循环扫描
    private final String GET_SCANDATA_BROADCAST = "com.yto.action.GET_SCANDATA"; //获取到扫描结果的广播
    private YTODeviceControler ytoDC;

    public YTOScannerManager(Context context) {
        this.context = context;
        scanBarcodeReceiver = new ScanDataBarcodeReceiver();
        ytoDC = new YTODeviceControler();
    }

    /**
     * 关闭扫描头
     */
    public void close() {
        this.isOpen = false;
        ytoDC.closeScanner(context);
        // Android throws IllegalArgumentException when unregistering a receiver that isn't
        // registered, so close must follow a matching open.
        context.unregisterReceiver(scanBarcodeReceiver);
    }

    /**
     * 打开扫描头
     */
    public void open() {
        this.isOpen = true;
        if (ytoDC != null) {
            ytoDC.openScanner(context);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GET_SCANDATA_BROADCAST);
        context.registerReceiver(scanBarcodeReceiver, intentFilter);
    }

    /**
     * 扫描
     */
    public void scan() {
        // With no listener set, a result would have nowhere to go, so no trigger is sent.
        if (false == isOpen || scanListener == null) {
            return;
        }
        if (ytoDC != null) {
            isScaning = true;
            ytoDC.scan(context);
        }
    }

    /**
     * 设置扫描头控制实现类，用于扫描头持续扫描
     *
     * @param cs 扫描头控制实现类
     */
    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    /**
     * 绑定扫描结果监听器
     *
     * @param scanListener
     */
    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * 停止
     */
    public void stop() {
    }

    /**
     * 扫描广播监听器
     */
    public class ScanDataBarcodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(GET_SCANDATA_BROADCAST)) {
                    // The control is told to stop before the result is handled. It is told to
                    // start again only in the auto-scan branch below.
                    cs.stopCycleScan();
                    String barcodeStr = null;
                    // The barcode arrives as raw bytes under data, is decoded as UTF-8 and then
                    // trimmed; for example, the bytes of "123\n" become "123". Missing extras or
                    // data raise an exception that the outer catch handles.
                    byte[] barcode = intent.getExtras().getByteArray("data");
                    try {
                        barcodeStr = new String(barcode, "utf-8");
                        barcodeStr = barcodeStr.trim();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    if (scanListener != null)
                        scanListener.getScanData(barcodeStr);//将扫描出的数据赋值给接口变量
                    // The isOpen check means a close that happens while a result is being handled
                    // stops cycling from being restarted.
                    if (ScannerConfig.isAutoScan && isOpen == true) {//循环扫描
                        try {
                            // This wait runs inside onReceive on the thread delivering the
                            // broadcast and lasts ScannerConfig.autoScanWaitTime milliseconds.
                            Thread.sleep(ScannerConfig.autoScanWaitTime);
                        } catch (InterruptedException e) {
                        }
                        cs.startCycleScan();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in handling, such as a missing extra or an unset control, is
                // reported to the listener as an empty string.
                if (scanListener != null)
                    scanListener.getScanData("");
            }
        }
    }
}

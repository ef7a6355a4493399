/*
 * Implements the Scanner interface for this device by forwarding each call to one
 * YTOScannerManager created in the constructor. That manager owns the broadcast receiver and the
 * open state. Most calls guard against a null manager, though the constructor always sets it.
 * cycleScan reuses scan, and getSn has an empty body, so a GetSnListener passed here is never
 * called.
 */
package com.evrovel.hardware.scanner.yto;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

/**
 * 扫描头操作类
 */
public class YTOScanner implements Scanner {

    private YTOScannerManager ytoScannerManager;
    private Context activity;

    public YTOScanner(Context context) {
        this.activity = context;
        this.ytoScannerManager = new YTOScannerManager(this.activity);
    }

    /**
     * 关闭扫描头
     */
    @Override
    public void close() {
        if (ytoScannerManager != null) {
            ytoScannerManager.close();
        }
    }

    /**
     * 循环扫描（自动触发）
     */
    @Override
    public void cycleScan() {
        this.scan();
    }

    /**
     * 获取SN号
     *
     * @param getSnListener
     */
    @Override
    public void getSn(GetSnListener getSnListener) {

    }

    /**
     * 打开扫描头
     */
    @Override
    public void open() {
        if (ytoScannerManager != null) {
            ytoScannerManager.open();
        }
    }

    /**
     * 解绑扫描结果监听器
     */
    @Override
    public void removeScannerListener() {
        ytoScannerManager.setScanListener(null);
    }

    /**
     * 触发扫描
     */
    @Override
    public void scan() {
        if (ytoScannerManager != null) {
            // scan first calls stop, then pauses 100 ms on the caller's thread before triggering,
            // so a call from the main thread blocks it for that time.
            ytoScannerManager.stop();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the scan is still triggered.
                e.printStackTrace();
            }
            ytoScannerManager.scan();
        }
    }

    /**
     * 为循环扫描设置控制器
     *
     * @param ctrCtrl
     */
    @Override
    public void setCycleScanControl(CycleScanControl ctrCtrl) {
        // The manager only stores this control. Its receiver calls stopCycleScan and
        // startCycleScan on it around each result.
        this.ytoScannerManager.setCycleScanControl(ctrCtrl);
    }

    /**
     * 绑定扫描监听器
     *
     * @param scannerListener
     */
    @Override
    public void setScannerListener(ScannerListener scannerListener) {
        if (ytoScannerManager != null) {
            ytoScannerManager.setScanListener(scannerListener);
        }
    }

    /**
     * 停止扫描操作
     */
    @Override
    public void stop() {
        if (ytoScannerManager != null) {
            ytoScannerManager.stop();
        }
    }
}

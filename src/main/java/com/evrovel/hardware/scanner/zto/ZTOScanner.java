/*
 * Implements Scanner2Wei by delegating to one ZTOScannerManager, which registers its receiver as
 * soon as it is built, so results can arrive before open is called. The constructor also pushes
 * the default scanner settings through ZTODeviceControler. getSn stores the listener on the
 * manager before sending the request, so the reply broadcast finds it. takePicture reads the saved
 * image through the manager.
 */
package com.evrovel.hardware.scanner.zto;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class ZTOScanner implements Scanner2Wei {
    private ZTOScannerManager ztoScannerManager;
    private Context activity;

    public ZTOScanner(Context activity) {
        this.activity = activity;
        this.ztoScannerManager = new ZTOScannerManager(activity);
        ZTODeviceControler gkDC = new ZTODeviceControler();
        // The settings broadcast is sent after the manager exists, so its receiver is already
        // registered when the device starts replying.
        gkDC.setScanner(activity);
    }

    /**
     * 关闭扫描头
     */
    @Override
    public void close() {
        if (ztoScannerManager != null) {
            ztoScannerManager.close();
        }
    }

    /**
     * 循环扫描（自动触发）
     */
    @Override
    public void cycleScan() {
        this.scan();
    }

    @Override
    public void getSn(Scanner.GetSnListener getSnListener) {
        // The listener is stored before the request goes out, so even an immediate reply finds it
        // set.
        ztoScannerManager.setGetSn(getSnListener);
        ZTODeviceControler gkDC = new ZTODeviceControler();
        gkDC.getSn(activity);
    }

    @Override
    public void open() {
        if (ztoScannerManager != null) {
            ztoScannerManager.open();
        }
    }

    /**
     * 解绑扫描结果监听器
     */
    @Override
    public void removeScannerListener() {
        ztoScannerManager.setScanListener(null);
    }

    /**
     * 触发扫描
     */
    @Override
    public void scan() {
        if (ztoScannerManager != null) {
            try {
                // Sleeps 20 ms on the caller's thread; an interrupt is ignored and the call
                // continues.
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }

            ztoScannerManager.scan();
        }
    }

    @Override
    public void setCycleScanControl(CycleScanControl ctrCtrl) {
        this.ztoScannerManager.setCycleScanControl(ctrCtrl);
    }

    /**
     * 绑定扫描监听器
     *
     * @param scannerListener
     */
    @Override
    public void setScannerListener(Scanner.ScannerListener scannerListener) {
        if (ztoScannerManager != null) {
            ztoScannerManager.setScanListener(scannerListener);
        }
    }

    /**
     * 停止扫描操作
     */
    @Override
    public void stop() {
        if (ztoScannerManager != null) {
            ztoScannerManager.stop();
        }
    }

    /**
     * 采集图片
     */
    @Override
    public void takePicture() {
        // The image is delivered only to a listener that also implements Scanner2weiListener.
        ztoScannerManager.getPicture();
    }

    /**
     * 启动预览
     */
    @Override
    public void preView() {

    }

    /**
     * 关闭预览
     */
    @Override
    public void stopPreView() {

    }


}

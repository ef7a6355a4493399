/*
 * Receives scan results and serial-number replies as broadcasts and hands them to the listeners
 * set on it. It also reads a saved temp.png image for callers that want a picture. The constructor
 * registers the receiver and marks the manager open at once, so open only re-registers after a
 * close. close and open both check isOpen, so the receiver is registered or unregistered at most
 * once per state change. getBitmap polls the image file, while getPicture reads it once and passes
 * it on.
 */
package com.evrovel.hardware.scanner.zto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.scanner.ur.receiver.CommandReceiver;
import com.evrovel.hardware.scanner.ur.service.ScanService;
import com.evrovel.hardware.util.BitmapUtil;

import java.io.File;

/**
 * 广播式扫描头控制类
 */
public class ZTOScannerManager {
    private Scanner.ScannerListener scanListener;
    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean scanable = false;
    private ScanDataBarcodeReceiver scanBarcodeReceiver;
    private Context context;
    private CycleScanControl cs; //控制循环扫描
    private ZTODeviceControler gkDC;
    private final String GET_SCANDATA_BROADCAST = "com.android.receive_scan_action";//扫描返回结果
    private final String GET_SN_BROADCAST = "com.android.receive_pda_sn"; //获取到SN号的广播
    public Scanner.GetSnListener getSn;

    /**
     * 构造函数
     *
     * @param context
     */
    public ZTOScannerManager(Context context) {
        this.context = context;

        // For scannerType 11 only, this process registers its own CommandReceiver for the two
        // actions ZTODeviceControler sends, then broadcasts scanner_open and starts ScanService.
        if (ScannerConfig.scannerType == 11) {
            CommandReceiver receiver = new CommandReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.service_settings");
            intentFilter.addAction("com.android.receive_get_pda_sn");
            context.registerReceiver(receiver, intentFilter);
            Intent intent = new Intent("com.android.service_settings");
            intent.putExtra("scanner_open", true);
            context.sendBroadcast(intent);
            ScanService.launch(context);
        }
        scanBarcodeReceiver = new ScanDataBarcodeReceiver();
        gkDC = new ZTODeviceControler();
        // Any temp.png left from an earlier run is deleted first, so getBitmap and getPicture only
        // find an image written after this manager was built.
        deletePicture();
        // The manager starts open with its receiver registered, so close works without a prior
        // call to open.
        isOpen = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GET_SCANDATA_BROADCAST);
        intentFilter.addAction(GET_SN_BROADCAST);
        context.registerReceiver(scanBarcodeReceiver, intentFilter);
    }

    private void deletePicture() {
        // DEFAULT_SAVE_IMAGE_PATH_TEMP must end with a path separator, because the file name is
        // appended to it directly.
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp.png";
        File dirFile = new File(path);
        if (dirFile.exists()) {
            dirFile.delete();
        }
    }

    /**
     * Rotates the bitmap by orientationDegree through a Matrix, with filtering on. The original
     * bitmap is returned only when createBitmap gives null, and it is never recycled here.
     */
    private Bitmap rotated(Bitmap bm, int orientationDegree) {
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);
        int width = bm.getWidth();
        int height = bm.getHeight();
        Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);
        if (bm1 != null) {
            return bm1;
        } else {
            return bm;
        }
    }

    /**
     * 关闭扫描头
     */
    public void close() {
        // The isOpen check stops a second close from unregistering a receiver that is already
        // unregistered, which Android rejects with IllegalArgumentException.
        if (isOpen) {
            isOpen = false;
            context.unregisterReceiver(scanBarcodeReceiver);
        }
    }

    public Bitmap getBitmap() {
        // Cycle scanning is stopped before waiting for the image and, unlike in getPicture, it is
        // not restarted here.
        if (cs != null)
            cs.stopCycleScan();
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp.png";
        Log.d("geenkscanner", "path" + path);
        Bitmap bitmap = null;
        int index = 0;
        // The file is read at most 21 times, at index 0 through 20, with a 100 ms sleep after each
        // read. A missing image therefore blocks the caller about 2.1 seconds and then returns
        // null.
        while (true) {
            System.out.println("执行次数:" + index);
            Log.d("geenkscanner", "执行次数:" + index);
            bitmap = BitmapUtil.getBitmapFromFile(new File(path), 200, 200);
            try {
                // The sleep also runs after a successful read, so even an image that is already
                // there costs 100 ms.
                Thread.sleep(100);
            } catch (InterruptedException e) {

            }
            if (bitmap != null) {
                break;
            }
            index++;
            if (index > 20) {
                break;
            }
        }
        return bitmap;
    }

    public void getPicture() {
        if (cs != null)
            cs.stopCycleScan();
        String path = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp.png";
        // The file is read once with no retry. If it isn't there yet, no image is delivered, but
        // auto scan still restarts cycling below.
        Bitmap bitmap = BitmapUtil.getBitmapFromFile(new File(path), 200, 200);
        if (bitmap != null) {
            if (scanListener != null) {//将图片传给监听器
                // A listener that only implements ScannerListener receives no picture.
                if (scanListener instanceof Scanner2Wei.Scanner2weiListener) {
                    ((Scanner2Wei.Scanner2weiListener) scanListener).getPicture(bitmap);
                }
            }
        }

        if (ScannerConfig.isAutoScan) {//循环扫描
            try {
                // Waits autoScanWaitTime milliseconds on the calling thread before restarting
                // cycling.
                Thread.sleep(ScannerConfig.autoScanWaitTime);
            } catch (InterruptedException e) {

            }
            if (cs != null) {
                cs.startCycleScan();
            }
        }
    }

    /**
     * 打开扫描头
     */
    public void open() {
        // Re-registers only after a close, so the single receiver never holds two registrations
        // from this class.
        if (!isOpen) {
            isOpen = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GET_SCANDATA_BROADCAST);
            intentFilter.addAction(GET_SN_BROADCAST);
            context.registerReceiver(scanBarcodeReceiver, intentFilter);
        }

    }

    /**
     * 扫描
     */
    public void scan() {
    }

    /**
     * 停止
     */
    public void stop() {
    }

    /**
     * 设置扫描头控制实现类，用于扫描头持续扫描
     *
     * @param cs 扫描头控制实现类
     */
    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setGetSn(Scanner.GetSnListener getSn) {
        this.getSn = getSn;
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
     * 扫描广播监听器
     */
    public class ScanDataBarcodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(GET_SCANDATA_BROADCAST)) {
                    // Here the data extra is read as a String, unlike the byte array the other
                    // device family's manager reads. If the extra is missing, trim throws, the
                    // empty catch below swallows the exception, and the listener is not called.
                    String barcodeStr = intent.getStringExtra("data").trim();
                    if (scanListener != null)
                        scanListener.getScanData(barcodeStr);//将扫描出的数据赋值给接口变量
                } else if (intent.getAction().equals(GET_SN_BROADCAST)) {
                    // Serial replies use the same receiver. The serial is trimmed and passed to
                    // the GetSnListener stored by setGetSn, which stays set for any later reply.
                    String barcodeStr = intent.getStringExtra("pda_sn").trim();
                    if (getSn != null)
                        getSn.getSn(barcodeStr);
                }
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Reads 1D barcodes through Barcode1D. open starts the device on a new thread, and scan starts a
 * GetBarcode thread that reads and posts each result to handler. handler forwards only non-empty
 * text to the listener. threadStop, true while idle, lets a second scan call end an auto-scan
 * loop. scan1 is a synchronous path that reads on the caller's thread and restarts the cycle
 * control itself.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.utility.StringUtility;

public class CW1WeiScannerNew{
    public Barcode1D mReader;
    private CycleScanControl cs;// 循环扫描控制
    private String barcodeStr = null;
    private Context context;

    private boolean threadStop = true;
    private Thread thread;
    private Scanner.ScannerListener scanListener;
//初始化scan

    public CW1WeiScannerNew(Context activity) {
        context = activity;
        try {
            // If getInstance throws, mReader stays null, and open, close, scan1 and stop then do
            // nothing.
            mReader = Barcode1D.getInstance();

        } catch (Exception ex) {

        }
    }

    public void open() {
        if (mReader != null) {
            // The device opens on a separate thread, so open returns before the reader is ready,
            // and a scan issued right away can run before opening finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mReader.open(context);
                }
            }).start();

        }

    }

    public void close() {
        if (mReader != null) {
            mReader.close();

        }
    }

    public void setScanListener(Scanner.ScannerListener listener) {
        scanListener = listener;
    }

    public class GetBarcode implements Runnable {
        private boolean isContinuous = false;
        public String barCode = "";
        private long sleepTime = 1000;
        public Message msg = null;

        public GetBarcode(boolean isContinuous, int sleepTime) {
            this.isContinuous = isContinuous;
            this.sleepTime = sleepTime;
        }

        public GetBarcode(boolean isContinuous) {
            this.isContinuous = isContinuous;
        }

        @Override
        public void run() {
            // Each pass posts a Message with what 1 and the text, or with what 0 and "" when the
            // read is null or empty.
            do{
                barCode = mReader.scan();
                Log.i("MY", "barCode " + (barCode == null ? null : barCode.trim()));
                msg = new Message();
                if (StringUtility.isEmpty(barCode)) {
                    msg.what = 0;
                    msg.obj = "";
                } else {
                    msg.what = 1;
                    msg.obj = barCode;
                }
                // handler was built with the no-argument Handler constructor, so it is bound to
                // the Looper of the thread that created this object. The listener is therefore
                // called on that thread, not on the reading thread.
                handler.sendMessage(msg);
            }while (ScannerConfig.isAutoScan && !threadStop);
        }
    }
    //单扫
    public void scan() {
        // With isAutoScan true, the first call clears threadStop and starts a loop, and a second
        // call sets it so the loop ends after its current read. With isAutoScan false, each call
        // starts a thread that reads once.
        if(threadStop){
            if (ScannerConfig.isAutoScan) {
                threadStop = false;
            }
            thread = new Thread(new GetBarcode(false, 0));
            thread.start();
        }else{
            threadStop = true;
        }
    }

    public void scan1(){
        if(mReader != null){
            // cs is used without a null check, so setCycleScanControl must come before scan1. The
            // cycle restarts only when the read returned non-null.
            cs.stopCycleScan();
            String tempStr =  mReader.scan();
            if( tempStr!= null){
                if (scanListener != null) {
                    scanListener.getScanData(tempStr);
                }
                if (ScannerConfig.isAutoScan) {

                    try {
                        // The sleep blocks the thread that called scan1 for autoScanWaitTime ms.
                        Thread.sleep(ScannerConfig.autoScanWaitTime);
                    } catch (InterruptedException e) {


                    }
                    cs.startCycleScan();// 继续循环扫描

                }
            }
        }
    }

    public void stop(){
        if(mReader != null){
            mReader.stopScan();
        }
    }



    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cs = cycleScanControl;
    }

    /**
     * Messages with what 0 are ignored, so empty reads never reach the listener.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                barcodeStr = (String) msg.obj;
                if (barcodeStr != null) {
                    if (scanListener != null) {
                        scanListener.getScanData(barcodeStr);
                    }
                }

            }
        }
    };
}

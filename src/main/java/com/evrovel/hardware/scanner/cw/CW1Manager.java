/*
 * Wraps the Barcode1D reader from Barcode1D.getInstance(). open records whether the device opened.
 * scan reads one barcode on the caller's thread and hands any non-null result to the listener.
 * close sets threadStop and closes the reader only if open reported success. The GetBarcode
 * runnable and scan2 form a background reading loop whose state is threadStop, which is true while
 * no loop is active.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

public class CW1Manager {
    private Barcode1D mInstance;
    private Context context;
    public Scanner.ScannerListener scanListener;
    private CycleScanControl cs;// 循环扫描控制

    private boolean threadStop = true;
    private Thread thread;

    private boolean isBarcodeOpened=false;

    public CW1Manager(Context context) {
        try {
            // If getInstance throws ConfigurationException, mInstance stays null and every later
            // call on it throws NullPointerException.
            mInstance = Barcode1D.getInstance();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pass reads one barcode and fills msg with arg1 1 and the text, or with arg1 0 and ""
     * when the read is empty. The loop repeats only while ScannerConfig.isAutoScan is set and
     * threadStop is false.
     */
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
            do{
                barCode = mInstance.scan();
                Log.i("MY", "barCode " + barCode.trim());
                msg = new Message();
                if (StringUtility.isEmpty(barCode)) {
                    msg.arg1 = 0;
                    msg.obj = "";
                } else {
                    msg.arg1 = 1;
                    msg.obj = barCode;
                }
            }while (ScannerConfig.isAutoScan && !threadStop);
        }
    }

    /**
     * Example with isAutoScan true: the first call clears threadStop and starts a looping thread,
     * and a second call sets threadStop so the loop ends after its current read. With isAutoScan
     * false, threadStop stays true, so each call starts a thread that reads once.
     */
    private void scan2() {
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

    private void clear(){
        threadStop = true;
    }

    public void close() {
        // Setting threadStop first lets a running GetBarcode loop end after its current read.
        clear();
        if( isBarcodeOpened){
            mInstance.close();
        }

    }

    public void open() {
        isBarcodeOpened =  mInstance.open();
    }

    public void scan() {
        // The read runs on the calling thread, so the caller waits until mInstance.scan returns.
        String barCode = mInstance.scan();
        if (barCode != null && scanListener != null) {
            scanListener.getScanData(barCode);
        }
    }

    public void setCycleScanControl(CycleScanControl cycleScanControl) {
        this.cs = cycleScanControl;
    }

    public void setScanListener(Scanner.ScannerListener list) {
        this.scanListener = list;
    }

    public void stop() {
        mInstance.stopScan();
    }

}

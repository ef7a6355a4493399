/*
 * Drives a scanner by broadcasting button-down and button-up intents and reads the result from a
 * data broadcast. The constructor registers the data receiver, and hasRegister makes open and
 * close add or remove it only once. scan presses the virtual button. When a barcode arrives, the
 * listener gets it and the button is released; with auto scan on, the thread waits and cycle
 * scanning restarts. close unregisters and releases the button.
 */
package com.evrovel.hardware.scanner.sth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

public class STH2WeiScannManager implements Scanner{
	private CycleScanControl cs;
	private ScannerListener scanListener;
    public final static String SCN_CUST_ACTION_CANCEL       = "android.intent.action.SCANNER_BUTTON_UP";
    public static final String SCN_CUST_ACTION_START        = "android.intent.action.SCANNER_BUTTON_DOWN";
    public static final String SCN_CUST_ACTION_SCODE        = "com.android.server.scannerservice.broadcast";
    public static final String SCN_CUST_EX_SCODE            = "scannerdata";    //string type
    private Context context;
    /**
     * True while mSamDataReceiver is registered. It starts true because the constructor registers
     * the receiver, so an open right after construction adds nothing.
     */
    private boolean hasRegister=false;

    private static final String SCANNER_CTRL_FILE = "/sys/devices/platform/scan_se955/se955_state";
    
	public STH2WeiScannManager(Context context) {
		this.context=context;
		IntentFilter filter = new IntentFilter();
        filter.addAction(SCN_CUST_ACTION_SCODE);
        context.registerReceiver(mSamDataReceiver, filter);
        hasRegister=true;
	}
	

	//模拟松开按钮
    private void onReleaseButton(){
        Intent stopIntent = new Intent(SCN_CUST_ACTION_CANCEL);
        context.sendBroadcast(stopIntent);
    }
    //模拟按住按钮
    private void onTouchButton(){
        Intent intent = new Intent(SCN_CUST_ACTION_START);
        context.sendBroadcast(intent);
    }
    
    private BroadcastReceiver mSamDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(SCN_CUST_ACTION_SCODE)) {
				String barcode = intent.getStringExtra(STH2WeiScannManager.SCN_CUST_EX_SCODE);
				if (cs != null) {
					cs.stopCycleScan();
				}
				// The button is released only when a listener is set. With no listener the barcode
				// is dropped and the button stays down until stop or close.
				if (scanListener != null) {
					scanListener.getScanData(barcode);
					try {
						stop();
					} catch (Exception e) {
					}
				}
				if(ScannerConfig.isAutoScan){
		        	
		        	try {
						// Like the rest of onReceive, this wait runs on the broadcast-delivery
						// thread and holds it for autoScanWaitTime before cycling resumes.
						Thread.sleep(ScannerConfig.autoScanWaitTime);
					} catch (InterruptedException e) {
					}
		        	if (cs != null) {
		        		cs.startCycleScan();
		        	}
		        }
			}
		}
	};
	
	
	@Override
	public void close() {
		if(hasRegister){
			context.unregisterReceiver(mSamDataReceiver);
			hasRegister = false;
		}
		
		// Runs on every call, even when the receiver was already removed, so each close sends a
		// button-up broadcast.
		this.stop();
	}

	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void open() {
		if(!hasRegister){
			IntentFilter filter = new IntentFilter();
	        filter.addAction(SCN_CUST_ACTION_SCODE);
	        context.registerReceiver(mSamDataReceiver, filter);
	        hasRegister=true;
		}
		
	}

	@Override
	public void scan() {
		onTouchButton();
	}

	@Override
	public void getSn(GetSnListener getSnListener) {
		
	}

	@Override
	public void removeScannerListener() {
		
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {
		this.cs = cs;
	}

	@Override
	public void setScannerListener(ScannerListener scanListener) {
		this.scanListener = scanListener;
	}

	@Override
	public void stop() {
		onReleaseButton();
	
	}

}

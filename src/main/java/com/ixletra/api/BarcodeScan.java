/*
 * Bridges a native barcode scanner library to app code through one shared instance. open registers
 * ScanDataReceiver behind a package-specific permission and then opens the native side, and
 * scanCallback turns raw scan bytes into a broadcast of that permission. The receiver stops the
 * cycle scan, hands trimmed text to the listener and, in auto-scan mode, restarts the cycle after
 * a delay. The cycle scan control must be set through setCycleScanControl before any scan
 * broadcast arrives, because onReceive uses it without a null check.
 */
package com.ixletra.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

public class BarcodeScan {

	private static final String TAG = "BarcodeScan";
	public Scanner.ScannerListener scanListener;
	private  Context mContext;
	private ScanDataReceiver scanDataReceiver;
	private CycleScanControl cs;
	/**
	 * The constructor is private, so getInstance is the only place an instance is made and this
	 * field is the only one that exists.
	 */
	private static BarcodeScan mBarcodeScan;
	private boolean hasRegister = false;

	private BarcodeScan(Context context) {
		mContext = context;
		scanDataReceiver = new ScanDataReceiver();
		init();
	}

	/**
	 * Only the context from the first call is kept; contexts passed on later calls are ignored.
	 */
	public static BarcodeScan getInstance(Context context) {
		if (mBarcodeScan == null)
			mBarcodeScan = new BarcodeScan(context);
		return mBarcodeScan;
	}

	public void closeScanner() {
		close();
		// Android throws IllegalArgumentException when a receiver that is not registered is
		// unregistered, so the flag keeps repeated closes from failing.
		if (hasRegister) {
			mContext.unregisterReceiver(scanDataReceiver);
			hasRegister = false;
		}
	}

	public int open() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrovel.scandata");
		// Only senders holding the permission built from the package name can reach the receiver;
		// for package "a.b" that is "a.b.permission.SCAN_DATA".
		mContext.registerReceiver(scanDataReceiver, filter, mContext.getPackageName() + ".permission.SCAN_DATA", null);
		hasRegister = true;
		// The singleton passed here is this same object, because getInstance is the only way to
		// construct one.
		return jniOpen(mBarcodeScan);
	}

	public void scanCallback(byte[] scanData) {
		Log.d("X300", "scanData:" + new String(scanData));
		Intent intent = new Intent();
		intent.setAction("com.evrovel.scandata");
		intent.putExtra("scan", scanData);
		// Delivery is limited to receivers holding the same permission, so after closeScanner
		// unregisters the receiver, nothing handles these broadcasts.
		mContext.sendBroadcast(intent, mContext.getPackageName() + ".permission.SCAN_DATA");
	}

	public class ScanDataReceiver extends BroadcastReceiver {
		private final String TAG = "ScanDataReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.evrovel.scandata")) {

				cs.stopCycleScan();
				byte[] scandata = intent.getByteArrayExtra("scan");
				Log.d(TAG, "scan data is :" + new String(scandata));

				Log.d("X300", "scanData:" + new String(scandata));
				
				if (scanListener != null) {
					// trim drops leading and trailing characters at or below a space, so "123\r\n"
					// becomes "123", and an all-whitespace read never reaches the listener.
					String code = new String(scandata).trim();
					if (code != null && code.length() > 0) {
						cs.stopCycleScan();
						scanListener.getScanData(code);

					}
				}
				if (ScannerConfig.isAutoScan) {
					// Restarts the cycle scan after the configured wait without blocking the
					// receiver's (main) thread; a closeScanner meanwhile drops the restart.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							if (hasRegister) {
								cs.startCycleScan();
							}
						}
					}, ScannerConfig.autoScanWaitTime);
				}
			}
		}
	}

	public void setCycleScanControl(CycleScanControl cs) {
		this.cs = cs;
	}

	public void setOnResultListener(Scanner.ScannerListener scanListener) {
		this.scanListener = scanListener;
	}

	public interface OnResultListener {
		void onDataReceived(String scanData);
	}

	static {
		// Runs when the class is first used, before init or any other native method is resolved.
		System.loadLibrary("BarcodeScan");
	}

	public native int jniOpen(BarcodeScan barcodeScan);

	public native void init();

	public native void scan();

	public native void stop();

	public native void close();

}

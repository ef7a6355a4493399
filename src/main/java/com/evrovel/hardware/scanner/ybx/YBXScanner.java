/*
 * Drives android.device.ScanManager and receives decoded barcodes by broadcast. open works on a
 * new thread: it opens the scanner, calls switchOutputMode(0), picks the broadcast action from a
 * scanner parameter or falls back to SCAN_ACTION, and registers mScanReceiver. The receiver turns
 * the bytes into text, stops cycle scanning, passes the text to the listener and, when
 * ScannerConfig.isAutoScan is set, restarts cycle scanning after ScannerConfig.autoScanWaitTime.
 * close and that thread share isClosed and isRegistered under this object's lock, so a close that
 * races an open never leaves the receiver registered.
 */
package com.evrovel.hardware.scanner.ybx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

public class YBXScanner {
	private static final String SCAN_ACTION = "android.intent.ACTION_DECODE_DATA";
	public ScanManager mScanManager;
	// CycleScanControl interface: cycle scan control
	private CycleScanControl cs;
	private Scanner.ScannerListener scanListener;
	private Context mContext;
	private boolean isScaning = false;
	private String barcodeStr = "";
	private boolean isRegistered = false;
	private boolean isClosed = false;

	/**
	 * Registered without a Handler, so onReceive runs on the main thread.
	 */
	private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			isScaning = false;

			byte[] barcode = intent.getByteArrayExtra("barcode");
			int barcodelen = intent.getIntExtra("length", 0);
			byte temp = intent.getByteExtra("barcodeType", (byte) 0);
			android.util.Log.i("debug", "----codetype--" + temp);
			// Only the first length bytes are converted, using the platform's default charset.
			barcodeStr = new String(barcode, 0, barcodelen);
			if (barcodeStr != null && barcodeStr.length() > 0) {
				// Cycle scanning is stopped before the listener gets the data, so no new decode
				// starts while the listener handles the read.
				if (cs != null) {
					cs.stopCycleScan();
				}
				if (scanListener != null) {
					scanListener.getScanData(barcodeStr);
				}
				if (ScannerConfig.isAutoScan) {
					// isClosed is checked when the delayed task runs, not when it is posted, so a
					// close during the wait stops the restart.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							if (cs != null && !isClosed) {
								cs.startCycleScan();
							}
						}
					}, ScannerConfig.autoScanWaitTime);
				}
			}

		}
	};

	public void close() {
		if (mScanManager != null) {
			mScanManager.closeScanner();
		}

		synchronized (this) {
			isClosed = true;
			if (isRegistered) {
				// The receiver is unregistered only if it was registered, because
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered.
				mContext.unregisterReceiver(mScanReceiver);
				isRegistered = false;
			}
		}
	}
    /**
     * Toggles the trigger mode between host and continuous scanning.
     */
    public void liansao(){
		int outputmode[] = { 8 };
		int outmode[] = mScanManager.getParameterInts(outputmode);
		int val[];
		// A HOST reading switches to CONTINUOUS; anything else, including CONTINUOUS or a null
		// result, sets HOST.
		if (outmode != null && outmode[0] == Triggering.HOST.toInt()) {
			val = new int[] { Triggering.CONTINUOUS.toInt() };
			mScanManager.setParameterInts(outputmode, val);
		} else {
			val = new int[] { Triggering.HOST.toInt() };
			mScanManager.setParameterInts(outputmode, val);
		}
	}
	public void open() {
		if (mScanManager != null) {
			synchronized (this) {
				// isClosed is cleared before the worker thread starts, so a close issued after
				// open returns still wins over the later registration.
				isClosed = false;
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					isScaning = true;
					mScanManager.openScanner();
					mScanManager.switchOutputMode(0);
					IntentFilter filter = new IntentFilter();
					int[] idbuf = new int[] { 200000, 200002 };
					String[] value_buf = mScanManager.getParameterString(idbuf);
					// A null or empty first value falls back to SCAN_ACTION.
					if (value_buf != null && value_buf[0] != null && !value_buf[0].equals("")) {
						filter.addAction(value_buf[0]);
					} else {
						filter.addAction(SCAN_ACTION);
					}
					synchronized (YBXScanner.this) {
						// If close already ran, registration is skipped, so no receiver is left
						// registered after close.
						if (!isClosed) {
							mContext.registerReceiver(mScanReceiver, filter);
							isRegistered = true;
						}
					}
				}
			}).start();
		}
	}

	public void scan() {
		if (mScanManager != null) {
			mScanManager.startDecode();
		}
	}

	public void setCycleScanControl(CycleScanControl cycleScanControl) {
		this.cs = cycleScanControl;
	}

	public void setScanListener(Scanner.ScannerListener scannerListener) {
		this.scanListener = scannerListener;
	}

	public void stop() {
		if (mScanManager != null) {
			mScanManager.stopDecode();
		}
	}

	public YBXScanner(Context context) {
		this.mContext = context;
		try {
			// Construction failures are silently caught and leave mScanManager null; the null
			// checks then make open, scan, stop and close do nothing.
			mScanManager = new ScanManager();
		} catch (Exception e) {
		}
	}

}

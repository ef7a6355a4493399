/*
 * Runs repeated automatic scanning on its own HandlerThread. startCycleScan creates that thread
 * once and posts a looping runnable that stops the scanner, waits, then calls scanner.cycleScan.
 * The loop ends when stopCycleScan or releaseCycleScan clears cycleScanning, or when
 * ScannerConfig.isAutoScan turns false. The static isGetData flag picks the pause before the next
 * scan.
 */
package com.evrovel.hardware.scanner;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.melnorix.utils.LoggerUtils;

/**
 * 
 * @Description: 指定控制背景扫描器
 * 
 */
public class EvrovelCycleScan implements CycleScanControl {
	private boolean cycleScanning = false;
	private Scanner scanner;
	private Handler mHandler;
	/**
	 * Static, so every instance shares it; when true the next pause is
	 * ScannerConfig.autoScanWaitTime instead of the no-data pause.
	 */
	public static boolean isGetData = false;

	public EvrovelCycleScan(Scanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public boolean isCycleScanning() {
		return cycleScanning;
	}

	private Runnable mBackgroundRunnable = new Runnable() {
		@Override
		public void run() {
			cycleScanning = true;
			startTime = System.currentTimeMillis();
			while (cycleScanning) {
				if (!ScannerConfig.isAutoScan) {
					break;
				}
				scanner.stop();
				try {
					String model = Build.MODEL;
					if (model.equals("G1")) {// 型号为G1
						if (isGetData) {
							startTime = System.currentTimeMillis();
							Thread.sleep(ScannerConfig.autoScanWaitTime);
						} else {
							endTime = System.currentTimeMillis();
							// G1 example: with no data and more than 60000 ms since startTime the
							// loop sleeps 5000 ms, while inside the first minute it sleeps 800 ms.
							if (threshold < endTime - startTime) {
								Thread.sleep(5000);
							} else {
								Thread.sleep(800);
							}
						}

					} else {
						if (isGetData) {
							Thread.sleep(ScannerConfig.autoScanWaitTime);
						} else {
							Thread.sleep(150);
						}
					}

					if (cycleScanning && ScannerConfig.isAutoScan) {
						scanner.cycleScan();
						isGetData = false;
					}
					// Gives the scan up to 800 × 3 ms, about 2.4 s, checking every 3 ms for a
					// stop; a stop sets isGetData so a restart waits autoScanWaitTime.
					for (int i = 0; i < 800; i++) {
						if (!cycleScanning) {
							isGetData = true;
							break;
						}
						Thread.sleep(3);
					}

					continue;
				} catch (InterruptedException e) {
					Log.i("testscan", " scanner.InterruptedException e4" + e);
				}
			}
		}
	};

	private long endTime;
	private long startTime;
	private long threshold = 60000;

	@Override
	public synchronized void releaseCycleScan() {
		cycleScanning = false;
		if (mHandler != null && mBackgroundRunnable != null) {
			mHandler.removeCallbacks(mBackgroundRunnable);
		}
		if (ct != null) {
			ct = null;
		}
	}

	public EvrovelCycleScan.CycleScanThread ct;

	@Override
	public synchronized void startCycleScan() {
		cycleScanning = true;
		ScannerConfig.isAutoScan = true;
		if (ct == null) {
			// The thread is started before getLooper, which blocks until the looper exists; later
			// calls reuse the thread and post the runnable again.
			ct = new CycleScanThread("myCycleScanThread");
			ct.start();
			mHandler = new Handler(ct.getLooper());
			mHandler.post(mBackgroundRunnable);
			LoggerUtils.Log("mycycleScanThread start");
		} else {
			if (mHandler != null && mBackgroundRunnable != null) {
				mHandler.post(mBackgroundRunnable);
			}
			LoggerUtils.Log("mycycleScanThread not null");
		}

	}

	@Override
	public synchronized void stopCycleScan() {
		cycleScanning = false;
		if (mHandler != null && mBackgroundRunnable != null) {
			mHandler.removeCallbacks(mBackgroundRunnable);
		}
	}

	public class CycleScanThread extends HandlerThread {

		public CycleScanThread(String name, int priority) {
			super(name, priority);
		}

		public CycleScanThread(String name) {
			super(name);
		}

	}

}

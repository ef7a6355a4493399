/*
 * Wraps a concrete Scanner and adds auto-scan control, an authorization gate and passthroughs to
 * 2D camera actions. The constructor picks EvrovelTestScan or EvrovelCycleScan from
 * ScannerConfig.isTest, gives it to the wrapped scanner and starts InitData's periodic check. That
 * check can set ScannerConfig.isStopScan, which scan reads before doing anything else. Most other
 * methods delegate to the wrapped scanner.
 */
package com.evrovel.hardware.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.evrovel.hardware.DeviceType;
import com.evrovel.hardware.HardwareManager;

/**
 *
 * 扫描头的二次处理类
 * 
 * 
 */
public class EvrovelScanner implements Scanner {
	private Scanner scanner = null;
	private Context context;

	public EvrovelScanner(Scanner scanner, boolean is2Wei, Context mContext) {
		if (scanner == null) {
			// A null scanner returns before cs and initData are set; close and open check for this
			// case.
			return;
		}
		this.context = mContext;
		this.scanner = scanner;
		this.is2Wei = is2Wei;
		if (this.is2Wei)
			scanner2Wei = (Scanner2Wei) scanner;
		if (ScannerConfig.isTest) {
			cs = new EvrovelTestScan(scanner);
		} else {
			cs = new EvrovelCycleScan(scanner);
		}
		setCycleScanControl(cs);
		initData = new InitData();
		initData.init(mContext);
	}

	public CycleScanControl cs;
	public boolean isNeedPreView = false;
	private Scanner2Wei scanner2Wei = null;
	private boolean is2Wei = false;
	private boolean hasOpen = false;
	private InitData initData ;
	@Override
	public void close() {
		if (scanner != null) {
			cs.releaseCycleScan();
			scanner.close();
		}
		if (initData!=null){
			initData.cancel();
		}
	}

	@Override
	public void cycleScan() {
		scanner.scan();
	}

	@Override
	public void getSn(GetSnListener listener) {
		scanner.getSn(listener);
	}

	@Override
	public void open() {
		if (scanner != null) {
			scanner.open();
		}
	}

	public void preView() {
		if (scanner2Wei != null) {
			scanner2Wei.preView();
		}
	}

	@Override
	public void removeScannerListener() {
		if (scanner != null)
			scanner.setScannerListener(null);
	}

	@Override
	public void scan() {
		Log.d("gkdebug", "isStopScan=" + ScannerConfig.isStopScan);
		// When the flag is set, the listener is cleared and the toast is posted to the main
		// looper, because Toast needs a looper thread; no scan is started.
		if (ScannerConfig.isStopScan) {// 授权相关
			HardwareManager.getInstance().sendMsg();
			setScannerListener(null);

			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context,"未经蓝鲸授权设备，暂时无法使用扫描！",Toast.LENGTH_SHORT).show();
				}
			});

			Log.d("gkdebug", "isendMsg");
			return;
		}
		if (ScannerConfig.scanControlMode == 1) {
			return;
		}
		if (scanner != null) {
			// In auto mode the call first pauses 100 ms. With EvrovelTestScan isCycleScanning is
			// always false, so every call reaches startCycleScan.
			if (ScannerConfig.isAutoScan) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {

				}
				// C71 不走连续扫描线程，直接扫描
				if(DeviceType.TYPE==DeviceType.C71){
					scanner.scan();

				}else {
					if (!cs.isCycleScanning()) {
						cs.startCycleScan();
					}
				}
			} else {
				scanner.scan();
			}
		}
	}

	public void sendAutoScanState(boolean openState) {
		/**
		 * 增加单点和自动扫描状态的广播
		 * */
		Intent broadIntent = new Intent("com.evrovel.action.AutoScanState");
		broadIntent.putExtra("autoScan",openState);
		context.sendBroadcast(broadIntent);

	}

	@Override
	public void setCycleScanControl(CycleScanControl cycleScanControl1) {
		if (scanner != null) {
			// Passes the cs field, not the argument, so the wrapped scanner gets the controller
			// built in the constructor.
			scanner.setCycleScanControl(cs);
		}
	}

	@Override
	public void setScannerListener(ScannerListener scannerListener) {
		scanner.setScannerListener(scannerListener);
	}

	@Override
	public void stop() {
		if (scanner != null)
			scanner.stop();
	}

	public void takePicture() {
		// Takes a picture only when the wrapped scanner is a Scanner2Wei and ScannerConfig allows
		// pictures.
		if (scanner2Wei != null && ScannerConfig.isNeedTakPicture() && is2Wei) {
			scanner2Wei.takePicture();
		}
	}
}

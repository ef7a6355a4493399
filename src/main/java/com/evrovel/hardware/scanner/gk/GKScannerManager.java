/*
 * Drives a broadcast-controlled scan head and turns its result broadcasts into listener callbacks.
 * open switches the head on and registers the receiver for GET_SCANDATA; scan sends a request only
 * while open with a listener set; close switches the head off and unregisters. For each result the
 * receiver pauses the CycleScanControl, decodes the bytes, optionally polls the temp.png picture
 * file, calls the listener, then resumes cycle scanning in auto-scan mode. deletePicture,
 * getBitmap and getPicture share that one file path.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import com.evrovel.hardware.DeviceType;
import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.EvrovelCycleScan;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.util.BitmapUtil;

import java.io.File;

public class GKScannerManager {
	private final String GET_SCANDATA_BROADCAST = "com.evrovel.action.GET_SCANDATA";
	private Context context;
	/**
	 * close acts only while this is set, so it unregisters only after open has run.
	 */
	private boolean isOpen = false;
	private boolean isScaning = false;
	private boolean scanable = false;
	private ScanDataBarcodeReceiver scanBarcodeReceiver;
	private Scanner.ScannerListener scanListener;
	private GKDeviceControler gkDC;
	private CycleScanControl cs;


	public GKScannerManager(Context cd) {
		this.context = cd;
		this.scanBarcodeReceiver = new ScanDataBarcodeReceiver();
		// 初始化为不需要拍照
		GKDeviceControler.setNeedPicture(cd, false);
		// Exceptions from the default setup or the file delete are swallowed, so construction
		// always completes.
		try {
			gkDC = new GKDeviceControler();
			if(Build.MODEL.equals("G1")){
				gkDC.setMyDefault(cd);
			}
	    // Removes any picture left from earlier, so getBitmap waits for a new file.
	    deletePicture();  
		} catch (Exception e) {

		}
	}



	private void deletePicture(){
		 String picturePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp.png";
		  File file = new File(picturePath);
		  if (file.exists()) {
		   file.delete();
		  }
	}
	private Bitmap rotated(Bitmap bit, int angle) {
		Matrix m = new Matrix();
		m.postRotate(angle);
		Bitmap bmp = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
				bit.getHeight(), m, true);
		if (bmp != null) {
			return bmp;
		}
		return bit;
	}

	public void close() {
		if (isOpen) {
			isOpen = false;
			// Clears the shared flag that the receiver sets after each result in auto-scan mode.
			EvrovelCycleScan.isGetData = false;
			gkDC.closeScanner(this.context);
			context.unregisterReceiver(scanBarcodeReceiver);
		}
	}

    public Bitmap getBitmap(){
    	if(cs != null){
			cs.stopCycleScan();
		}
  Bitmap b = null;
     String picturePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP + "temp.png";
     Log.d("geenkscanner","path"+picturePath);
	  // Polls up to 21 times (i from 0 to 20), sleeping 100 ms after every read, even one that
	  // succeeded. It returns null after about 2.1 s if no file appears.
	  for(int i=0;i<=20;i++){
		  System.out.println("执行次数:"+i);
		  Log.d("geenkscanner","执行次数:"+i);
		  b = BitmapUtil.getBitmapFromFile(new File(picturePath), 200, 200);
		  try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		  if(b!=null){
			  break;
		  }
	  }
	  return b;
    }
	public void getPicture() {
		if(cs != null){
			cs.stopCycleScan();
		}
		String picturePath = ScannerConfig.DEFAULT_SAVE_IMAGE_PATH_TEMP
				+ "temp.png";
		// A single read with no retry, unlike getBitmap; if the file is missing, the callback is
		// skipped.
		Bitmap b = BitmapUtil.getBitmapFromFile(new File(picturePath), 200, 200);
		if (b != null) {
			if (scanListener != null
					&& scanListener instanceof Scanner2Wei.Scanner2weiListener) {
				((Scanner2Wei.Scanner2weiListener) scanListener).getPicture(b);
			}
		}
		// In auto-scan mode this waits autoScanWaitTime and then resumes, even when no picture was
		// found.
		if(ScannerConfig.isAutoScan){
			try {
				Thread.sleep(ScannerConfig.autoScanWaitTime);
			} catch (InterruptedException e) {
			}
			if(cs!=null)
			cs.startCycleScan();
		}
	}

	public void open() {
		isOpen = true;
		if (gkDC != null) {
			gkDC.openScanner(this.context);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(GET_SCANDATA_BROADCAST);
		// The receiver is registered on every open call.
		context.registerReceiver(scanBarcodeReceiver, filter);
	}

	public void scan() {
		// Requests are dropped silently unless open() has run and a listener is set.
		if (isOpen) {
				if(scanListener != null){	
					if (gkDC != null) {
						isScaning = true;
						gkDC.scan(this.context);
					}
				}
		}
	}

	public void setCycleScanControl(CycleScanControl cs) {
		this.cs = cs;

	}

	public void setScanListener(Scanner.ScannerListener scanListener) {
		this.scanListener = scanListener;
	}

	public void stop() {
		gkDC.stop(this.context);
	}

	/**
	 * An inner class, so it reads the manager's listener and cs directly.
	 */
	public class ScanDataBarcodeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Cycle scanning is paused first, so no new request is sent while this result is
				// handled.
				if (intent.getAction().equals(GET_SCANDATA_BROADCAST)) {
						if (cs != null) {
								cs.stopCycleScan();
						}
					byte[] barcode = intent.getExtras()
							.getByteArray("data");
					// Bytes are decoded with the platform default charset, and trim strips leading
					// and trailing characters up to the space character.
					String bcd = new String(barcode);
					bcd = bcd.trim();
					if(scanListener != null){
					// The picture path runs only when 2D mode and picture capture are both on and
					// the listener accepts pictures. getBitmap then blocks this callback for up to
					// about 2.1 s.
					if(ScannerConfig.is2Wei&&ScannerConfig.isNeedTakPicture()
							&& scanListener instanceof Scanner2Wei.Scanner2weiListener){
							Bitmap b = getBitmap();
							((Scanner2Wei.Scanner2weiListener) scanListener).getData(bcd, b);
							// The picture file is kept when DeviceType.TYPE is 9 and deleted
							// otherwise.
							if(DeviceType.TYPE != 9){
							deletePicture();
							}
					}else{
								scanListener.getScanData(bcd);
					}
					}

					// After a 20 ms pause, isGetData is set and cycle scanning resumes. If any
					// step above throws, for example when the data extra is missing, the trace is
					// printed and the cycle stays paused.
					if(ScannerConfig.isAutoScan){
						Thread.sleep(20);
						EvrovelCycleScan.isGetData = true;
						if (cs != null) {
								cs.startCycleScan();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

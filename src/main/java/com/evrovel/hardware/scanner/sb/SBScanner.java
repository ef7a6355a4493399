/*
 * Adapts a MotoSE4500Device to the Scanner2Wei interface. The constructor creates the device, and
 * open, close, stop, listener and picture calls go straight to it. Every scan restarts decoding,
 * and cycleScan is just one scan. The preview, serial-number and cycle-control methods do nothing.
 */
package com.evrovel.hardware.scanner.sb;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class SBScanner implements Scanner2Wei {

	private MotoSE4500Device msd;
	private boolean isScanning=false;
	private Scanner.ScannerListener scanListener;
	private Context actiity;
	public SBScanner(Context actiity) {
		this.actiity=actiity;
		msd = new MotoSE4500Device(actiity);
	}

	@Override
	public void close() {
		msd.close();
	}
	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void open() {
		msd.open();
		 
	}

	@Override
	public void removeScannerListener() {
		msd.setScanListener(null);
	}

	@Override
	public void scan() {
		if (msd != null) {

			// Decoding is always stopped and then restarted, so calling scan while a decode is
			// running starts it again. An interrupt during the 100 ms pause is only logged, and
			// the restart still happens.
			msd.stopDecode();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			msd.startDecode();
		}
	}

	@Override
	public void setScannerListener(Scanner.ScannerListener scanListener) {
		this.scanListener = scanListener;
		msd.setScanListener(scanListener);
	}

	@Override
	public void stop() {
		msd.stopDecode();
	}

	@Override
	public void takePicture() {
		msd.getPicture();
	}

	@Override
	public void preView() {

	}

	@Override
	public void stopPreView() {

	}

	@Override
	public void getSn(Scanner.GetSnListener getSnListener) {
		
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {
		
	}

}

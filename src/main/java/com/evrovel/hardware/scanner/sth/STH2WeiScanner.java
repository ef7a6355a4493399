/*
 * Wraps STH2WeiScannManager as a Scanner2Wei and forwards lifecycle, scan, stop and listener calls
 * unchanged. Constructing it registers the manager's data receiver at once, so open is only needed
 * after a close. cycleScan is a single scan, removeScannerListener sets the manager's listener to
 * null, and the picture, preview and serial-number methods do nothing.
 */
package com.evrovel.hardware.scanner.sth;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class STH2WeiScanner implements Scanner2Wei {
	private STH2WeiScannManager sth;

	public STH2WeiScanner(Context context) {
		this.sth = new STH2WeiScannManager(context);
	}

	@Override
	public void close() {
		sth.close();
	}

	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void open() {
		sth.open();
	}

	@Override
	public void removeScannerListener() {
		sth.setScannerListener(null);
	}

	@Override
	public void scan() {
		sth.scan();
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {
		sth.setCycleScanControl(cs);
	}

	@Override
	public void setScannerListener(Scanner.ScannerListener scanListener) {
		sth.setScannerListener(scanListener);

	}

	@Override
	public void stop() {
		sth.stop();
	}

	@Override
	public void takePicture() {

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

}

/*
 * Adapts the Scanner interface to a CW1WeiScannerNew held in the public field bs, forwarding each
 * call to it. cycleScan performs the same single scan, and removing the listener passes null to
 * bs.
 */
package com.evrovel.hardware.scanner.cw;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class CW1WeiScanner implements Scanner {

	public CW1WeiScannerNew bs;
	
	public CW1WeiScanner(Context activity){
		bs = new CW1WeiScannerNew(activity);
	}
	@Override
	public void close() {
		bs.close();
	}

	@Override
	public void cycleScan() {
		scan();
	}

	@Override
	public void open() {
		bs.open();
	}

	@Override
	public void removeScannerListener() {
		bs.setScanListener(null);
	}

	@Override
	public void scan() {
		bs.scan();
	}

	@Override
	public void setCycleScanControl(CycleScanControl cycleScanControl) {
		bs.setCycleScanControl(cycleScanControl);
	}

	@Override
	public void setScannerListener(ScannerListener listener) {
		bs.setScanListener(listener);
	}

	@Override
	public void stop() {
		bs.stop();
	}
	@Override
	public void getSn(GetSnListener getSnListener) {

	}

}

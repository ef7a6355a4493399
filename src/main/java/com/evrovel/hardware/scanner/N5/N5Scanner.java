/*
 * Adapts the Scanner interface to one N5ScannerManager, which is created with the Context and
 * shared by every method. Each call is forwarded to that manager.
 */
package com.evrovel.hardware.scanner.N5;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class N5Scanner implements Scanner{
	
	private N5ScannerManager manager ;
	
	public N5Scanner(Context activity){
		manager = new N5ScannerManager(activity);
	}

	@Override
	public void close() {
		manager.close();
	}

	@Override
	public void cycleScan() {
		// Cycle scanning issues a single scan here. Repeats come from the manager's result
		// callback, which restarts the cycle control when ScannerConfig.isAutoScan is set.
		scan();
	}

	@Override
	public void open() {
		manager.open();
	}

	@Override
	public void removeScannerListener() {
		manager.setScanListener(null);
	}

	@Override
	public void scan() {
		manager.scan();
	}

	@Override
	public void setCycleScanControl(CycleScanControl cycleScanControl) {
		manager.setCycleScanControl(cycleScanControl);
	}

	@Override
	public void setScannerListener(ScannerListener listener) {
		manager.setScanListener(listener);
	}

	@Override
	public void stop() {
		manager.stop();
	}

	@Override
	public void getSn(GetSnListener getSnListener) {

	}


}

/*
 * Adapts GKScannerManager to the Scanner2Wei interface by forwarding each call to the manager.
 * Preview and serial-number calls do nothing. The listener and cycle-scan controller go straight
 * to the manager, which uses them when a scan result broadcast arrives.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class GKScanner implements Scanner2Wei {
	private Context activity;
	private GKScannerManager ytoScannerManager;
	private GKDeviceControler deviceControler = new GKDeviceControler();
	

	public GKScanner(Context cd) {
		this.activity = cd;
		ytoScannerManager = new GKScannerManager(activity);
	}
	
	@Override
	public void removeScannerListener() {
		// With no listener, manager.scan() also stops sending requests, because it checks for one.
		ytoScannerManager.setScanListener(null);
	}


	@Override
	public void close() {
		if (ytoScannerManager != null) {
			ytoScannerManager.close();
		}
	}

	@Override
	public void open() {
		if (ytoScannerManager != null) {
			ytoScannerManager.open();
		}
	}

	@Override
	public void scan() {
		if (ytoScannerManager != null) {
			// Waits 20 ms before asking the manager to scan; cycleScan skips this pause.
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
			ytoScannerManager.scan();
		}
	}

	@Override
	public void setScannerListener(Scanner.ScannerListener listener) {
		if (ytoScannerManager != null) {
			ytoScannerManager.setScanListener(listener);
		}
	}

	@Override
	public void setCycleScanControl(CycleScanControl cs) {
		ytoScannerManager.setCycleScanControl(cs);
	}

	@Override
	public void cycleScan() {
		if (ytoScannerManager != null) {
			ytoScannerManager.scan();
		}
	}

	@Override
	public void stopPreView() {

	}

	@Override
	public void preView() {

	}

	@Override
	public void stop() {
		if (ytoScannerManager != null) {
			ytoScannerManager.stop();
		}
	}

	@Override
	public void getSn(Scanner.GetSnListener getSnListener) {
		
	}
	@Override
	public void takePicture() {
		// Reads the saved picture file and hands it to a Scanner2weiListener, then may restart
		// cycle scanning.
		ytoScannerManager.getPicture();
	}

}

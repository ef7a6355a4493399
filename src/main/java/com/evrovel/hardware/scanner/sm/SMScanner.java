/*
 * Adapts SmManager to the Scanner2Wei interface: the constructor builds the manager, which binds
 * the scanner service at once, and the other methods forward to it. Barcodes reach the caller
 * through the listener given to setScannerListener. They only arrive after open, because open is
 * where SmManager registers its data receiver. Picture, preview and serial-number calls do
 * nothing.
 */
package com.evrovel.hardware.scanner.sm;

import android.content.Context;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.Scanner2Wei;

public class SMScanner implements Scanner2Wei {
	 private SmManager k2ScannerManager;
	    private Context activity;

	    public SMScanner(Context activity) {
	        this.activity = activity;
	        k2ScannerManager = new SmManager(activity);
	    }

	    @Override
	    public void close() {
	        if (k2ScannerManager != null) {
	            k2ScannerManager.close();
	        }
	    }

	    @Override
	    public void cycleScan() {
	        scan();
	    }

	    @Override
	    public void open() {
	        if (k2ScannerManager != null)
	            k2ScannerManager.open();
	    }

	    @Override
	    public void removeScannerListener() {
	        k2ScannerManager.setScanListener(null);
	    }

	    @Override
	    public void scan() {
	        if (k2ScannerManager != null) {
	            try {
	                // The 20 ms wait blocks the caller's thread before every trigger, including
	                // each cycleScan. An interrupt is swallowed and the scan still goes ahead, and
	                // nothing at all happens if the manager is null.
	                Thread.sleep(20);
	            } catch (InterruptedException e) {
	            }
	            k2ScannerManager.scan();
	        }
	    }

	    @Override
	    public void setCycleScanControl(CycleScanControl cs) {
	        k2ScannerManager.setCycleScanControl(cs);
	    }

	    @Override
	    public void setScannerListener(Scanner.ScannerListener scanListener) {
	        if (k2ScannerManager != null)
	            k2ScannerManager.setScanListener(scanListener);

	    }

	    @Override
	    public void stop() {
	        if (k2ScannerManager != null) {
	            k2ScannerManager.stop();
	        }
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

/*
 * Thin wrapper over android.device.ScanManager. open records whether openScanner succeeded, and
 * close calls closeScanner only in that case. scan and stop map directly to startDecode and
 * stopDecode. setScanListener and setCycleScanControl just store their arguments.
 */
package com.evrovel.hardware.scanner.ybx;

import android.content.Context;
import android.device.ScanManager;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;

public class YBXManager {
    public Scanner.ScannerListener scanListener ;
    //CycleScanControl interface: cycle scan control
    private CycleScanControl cs ;
    private ScanManager mInstance ;
    private Context context ;
    private Thread thread ;
    private boolean threadStop = true ;
    private boolean isBarcodeOpened=false;
	
	
    public YBXManager(Context context ) {
        try {
            // An exception while constructing the ScanManager is caught and printed, which leaves
            // mInstance null.
            mInstance = new ScanManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clear(){
        threadStop = true ;
    }
    
    public void close() {
        threadStop = true ;
        // closeScanner is called only after a successful open, so calling close before open, or
        // after a failed open, makes no driver call.
        if (isBarcodeOpened){
        	mInstance.closeScanner( );
        	}
        
	}

	public void open() {
      
		isBarcodeOpened =mInstance.openScanner();
    
    }

    public void scan() {
        mInstance.startDecode();

    }
    public void stop() {
        mInstance.stopDecode();
    }
   
	public void setCycleScanControl(CycleScanControl cycleScanControl) {
		this.cs = cycleScanControl ;
	}

	public void setScanListener(Scanner.ScannerListener scannerListener) {
		this.scanListener = scannerListener ;
	}

	

}

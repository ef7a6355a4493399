/*
 * Drives a barcode scanner service by sending it text commands: each method builds an Intent whose
 * action is BARCODE_SERVICE, limits it to this app's package, puts the command in the KEY_ACTION
 * extra and calls startService. initBarcode issues the power-up and setup commands in a fixed
 * order. trigOn and trigOff press and release the scan trigger and record that state in the static
 * key_down flag.
 */
package com.evrovel.hardware.scanner.hy;

import android.content.Context;
import android.content.Intent;

public class ScanView {

    /**
     * Passed to new Intent(String), so it serves as the Intent action rather than as a component
     * class.
     */
    public final static String BARCODE_SERVICE = "com.hyipc.core.service.barcode.BarcodeService2D";
    public final static String EMPTY = "";
    public Context mContext;
    /**
     * Static, so one value is shared by every ScanView instance; it changes only in trigOn and
     * trigOff.
     */
    public static boolean key_down = false;

    public ScanView(Context mContext) {
        this.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * INIT is sent before the tone, key emulator, UTF-8 encoding and separator settings, each as
     * its own startService call.
     */
    public void initBarcode() {
        openBarcode();
        setTone0();
        setEmulatorOff();
        setEncodeUtf8();
        setSepNone();
    }

    public void closeBarcode() {
        // stop scanner (power off)
        Intent startIntent = new Intent(BARCODE_SERVICE);
        // Restricts resolution to this app's own package, so only a service declared in this app
        // can receive the command.
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "POWER=OFF");
        mContext.startService(startIntent);
    }

    public void openBarcode() {
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "INIT");
        mContext.startService(startIntent);
    }

    public void setEmulatorOff() {
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "EMULATOR_KEY=OFF");
        mContext.startService(startIntent);
    }

    public void setEncodeUtf8() {
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "ENCODE=UTF8");
        mContext.startService(startIntent);
    }

    public void setSepNone() {
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "SEP=NONE");
        mContext.startService(startIntent);
    }

    public void setTone0() {
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "TONE=0");
        mContext.startService(startIntent);
    }

    public void trigOn() {
        // The flag is set before the DOWN command is sent, so it reads true even if startService
        // then fails.
        key_down = true;
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "DOWN");
        mContext.startService(startIntent);
    }

    public void trigOff() {
        key_down = false;
        Intent startIntent = new Intent(BARCODE_SERVICE);
        startIntent.setPackage(mContext.getPackageName());
        startIntent.putExtra("KEY_ACTION", "UP");
        mContext.startService(startIntent);
    }

}

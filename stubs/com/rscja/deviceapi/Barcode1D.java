/*
 * Stand-in for the Chainway 1D laser engine (com.rscja.deviceapi.Barcode1D). No laser here: scan()
 * reads nothing and returns null (no barcode in front of the window).
 */
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.exception.ConfigurationException;

public class Barcode1D {
    private static Barcode1D instance;
    private boolean opened;

    public static synchronized Barcode1D getInstance() throws ConfigurationException {
        if (instance == null) instance = new Barcode1D();
        return instance;
    }

    public boolean open() {
        opened = true;
        return true;
    }

    public boolean open(Context context) {
        return open();
    }

    public void close() {
        opened = false;
    }

    public String scan() {
        return null;
    }

    public void stopScan() {
    }
}

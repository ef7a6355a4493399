/*
 * Stand-in for ML Kit's BarcodeScanning entry point (not served on Maven Central).
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner(new BarcodeScannerOptions(Barcode.FORMAT_ALL_FORMATS));
    }
}

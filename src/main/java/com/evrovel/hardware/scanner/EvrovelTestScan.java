/*
 * Cycle controller used when ScannerConfig.isTest is set: each start scans once if auto-scan is
 * on, stop stops the scanner, and nothing loops or needs releasing.
 */
package com.evrovel.hardware.scanner;

public class EvrovelTestScan  implements CycleScanControl {
    private Scanner scanner;
    public EvrovelTestScan(Scanner scanner) {
        this.scanner = scanner;
    }


    @Override
    public synchronized void startCycleScan() {
        if (ScannerConfig.isAutoScan){
            scanner.scan();
        }
    }

    @Override
    public synchronized void stopCycleScan() {
        scanner.stop();
    }

    @Override
    public boolean isCycleScanning() {
        return false;
    }

    @Override
    public void releaseCycleScan() {

    }
}

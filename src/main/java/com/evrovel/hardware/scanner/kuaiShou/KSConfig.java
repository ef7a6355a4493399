/*
 * Holds the barcode rule as one global mutable string.
 */
package com.evrovel.hardware.scanner.kuaiShou;

public class KSConfig {

    /**
     * 条码规则
     */
    public static String barcodeRule = "";

}

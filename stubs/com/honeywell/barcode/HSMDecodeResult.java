/* Stand-in for one result of the Honeywell decoder (com.honeywell.barcode.HSMDecodeResult). */
package com.honeywell.barcode;

public class HSMDecodeResult {
    private final byte[] data;
    private final long decodeTime;

    public HSMDecodeResult(byte[] data, long decodeTime) {
        this.data = data;
        this.decodeTime = decodeTime;
    }

    public byte[] getBarcodeDataBytes() {
        return data;
    }

    public long getDecodeTime() {
        return decodeTime;
    }
}

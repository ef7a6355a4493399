/*
 * Immutable value that pairs a decoded text with its decode time; both are set once in the
 * constructor and only read afterwards.
 */
package com.evrovel.hardware.scanner.kuaiShou.been;

/**
 * One decoded barcode of the camera decoder with its decode time.
 */
public class DecodeClass {
    private final long decodetime;
    private final String data;

    public DecodeClass(long decodetime, String data) {
        this.decodetime = decodetime;
        this.data = data;
    }

    public long getDecodetime() {
        return decodetime;
    }

    public String getData() {
        return data;
    }
}

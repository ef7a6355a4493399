/*
 * Result holder whose Create class returns the path of the created QR code.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASQRCodeResult {
    public static class Create{
        public String path;
    }
}

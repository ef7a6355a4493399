/*
 * Request holder for creating a QR code from text at a given size.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASQRCodeBean {

    public static class CreateItem{
        public String text; /* 二维码源数据 */
        public int size; /* 二维码尺寸 */
    }
}

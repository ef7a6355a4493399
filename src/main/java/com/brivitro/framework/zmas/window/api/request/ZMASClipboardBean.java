/*
 * Request holder whose Set class carries the text to put on the clipboard.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASClipboardBean {

    public static class Set{
        public String text;
    }

}

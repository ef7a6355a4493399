/*
 * Result holder whose Query class returns the text read from the clipboard.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASClipboardResult {
    public static class Query{
        public String text;
    }
}

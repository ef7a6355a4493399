/*
 * Result of a picker: a cancel flag and the selection as any object.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASPickerResult {
    public boolean isCancel;
    public Object select;
}

/*
 * Mutable holder for a synchronous call's error and data; toString prints both fields.
 */
package com.brivitro.framework.zmas.window.result;

import com.brivitro.framework.zmas.window.data.ZMASError;

public class ZMASWindowSyncResult<T> {
    public ZMASError error;
    public T data;

    @Override
    public String toString() {
        return "ZMASWindowResult{, error=" + error + ", data=" + data + '}';
    }
}

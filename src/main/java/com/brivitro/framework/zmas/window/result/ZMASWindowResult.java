/*
 * Mutable holder for a call's outcome: callback id, the disableRemove flag, an error and typed
 * params. ZMASCallProtocol.call receives one, and toString prints all four fields.
 */
package com.brivitro.framework.zmas.window.result;

import com.brivitro.framework.zmas.window.data.ZMASError;

public class ZMASWindowResult<T> {

    public String callbackId;
    public boolean disableRemove;
    public ZMASError error;
    public T params;


    @Override
    public String toString() {
        return "ZMASWindowResult{" +
                "callbackId='" + callbackId + '\'' +
                ", disableRemove=" + disableRemove +
                ", error=" + error +
                ", params=" + params +
                '}';
    }
}

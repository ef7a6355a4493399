/*
 * Exposes key-value storage to window-API requests under the annotated name ZMStore, with methods
 * named get, set and remove. Each method reads isMemory from the request parameters. It sends the
 * call to the MemoryStoreManager singleton when isMemory is true and to the DiskStoreManager
 * singleton otherwise.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASStoreBean;
import com.brivitro.framework.zmas.window.api.store.DiskStoreManager;
import com.brivitro.framework.zmas.window.api.store.MemoryStoreManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMStore")
public class ZMASStore {
    @ZMASWindowMethod(name = "get")
    public void getStore(ZMASWindowRequest<ZMASStoreBean.Get> request, ZMASWindowApiCallBack<Object> callBack) {
        if (request.getParams().isMemory) {
            // The stored value, whatever its type, reaches the caller only through the callback,
            // as is.
            callBack.onCall(MemoryStoreManager.getInstance().get(request.getParams().key));
        } else {
            callBack.onCall(DiskStoreManager.getInstance().get(request.getParams().key));
        }
    }

    @ZMASWindowMethod(name = "set")
    public void setStore(ZMASWindowRequest<ZMASStoreBean.Set> request, ZMASWindowApiCallBack<Object> callBack) {
        if (request.getParams().isMemory) {
            MemoryStoreManager.getInstance().set(request.getParams().key, request.getParams().value);
        } else {
            DiskStoreManager.getInstance().set(request.getParams().key, request.getParams().value);
        }
        // Set reports completion with a null payload after the chosen store has been updated.
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "remove")
    public void removeStore(ZMASWindowRequest<ZMASStoreBean.Remove> request, ZMASWindowApiCallBack<Object> callBack) {
        if (request.getParams().isMemory) {
            MemoryStoreManager.getInstance().remove(request.getParams().key);
        } else {
            DiskStoreManager.getInstance().remove(request.getParams().key);
        }
        // Remove likewise answers with null, whether or not the key was present.
        callBack.onCall(null);
    }

}

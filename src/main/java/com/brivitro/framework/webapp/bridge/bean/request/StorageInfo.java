/*
 * Read-only request holder. Strings the request leaves out are null and missing flags are false,
 * so a request without memory or global has both flags false.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * Request of the storage calls (getStorage, setStorage, removeStorage, clearStorage,
 * getStorageInfo): the mini app's id, the key and value, and whether the value lives in memory or
 * in the global store.
 */
@Keep
public class StorageInfo {
    private String ssoAppId;
    private String key;
    private String data;
    private boolean memory;
    private boolean global;

    public String getSsoAppId() {
        return ssoAppId;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    public boolean isMemory() {
        return memory;
    }

    public boolean isGlobal() {
        return global;
    }
}

/*
 * Carries either a single data string or a list of keys, depending on which constructor is called.
 * The field not set by that constructor stays null.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StorageBean {
    /**
     * storage.get返回的数据
     */
    private String data;

    /**
     * storage.keys返回的数据
     */
    private List<String> keys;

    public StorageBean(String data) {
        this.data = data;
    }

    public StorageBean(List<String> keys) {
        this.keys = keys;
    }
}

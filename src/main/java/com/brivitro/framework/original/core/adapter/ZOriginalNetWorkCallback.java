/*
 * Result channel for one request: success carries the data, failure a message.
 */
package com.brivitro.framework.original.core.adapter;

public interface ZOriginalNetWorkCallback {

    void onSuccess(Object data);

    void onFail(String msg);
}

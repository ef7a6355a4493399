/*
 * Adds upload progress to Callback; parsing and result delivery stay as Callback defines them.
 */
package com.brivitro.framework.network.callback;

/**
 * Callback of an upload that also hears how far the request body has been sent: progress from 0
 * to 1 and the total number of bytes.
 */
public abstract class UpLoadCallBack<T> extends Callback<T> {

    public abstract void onProgress(float progress, long total);
}

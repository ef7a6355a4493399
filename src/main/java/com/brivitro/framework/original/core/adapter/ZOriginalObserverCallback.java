/*
 * Change listener that receives both the previous and the new value.
 */
package com.brivitro.framework.original.core.adapter;

public interface ZOriginalObserverCallback<T> {

    void onChange(T oldVersion, T version);
}

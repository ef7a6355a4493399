/*
 * Stateless observer that shows every emitted string as a short toast, so its single instance can
 * observe any number of sources.
 */
package com.welretro.jointdist.scan;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;

public final class ToastObserver implements Observer<String> {

    public static final ToastObserver INSTANCE = new ToastObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        ToastUtils.showShort(str);
    }
}

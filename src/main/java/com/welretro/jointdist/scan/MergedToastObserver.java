/*
 * Stateless observer that shows each string it receives as a short toast, so one shared instance
 * serves every source.
 */
package com.welretro.jointdist.scan;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;

public final class MergedToastObserver implements Observer<String> {

    public static final MergedToastObserver INSTANCE = new MergedToastObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        ToastUtils.showShort(str);
    }
}

/*
 * Tracks one app value looked up by app key and key: it is cached at construction, and each
 * onUpdate fetches it again, calls onChange when it differs, then stores it.
 */
package com.brivitro.framework.zmas.zpackage.observer;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.zpackage.PackageManager;

public abstract class Observer<T> {
    private final String appKey;
    private final String key;
    private T value;

    public Observer(String appKey, String key) {
        this.appKey = appKey;
        this.key = key;
        this.value = (T) PackageManager.getInstance().getAppValue(appKey, key);
    }

    public void onUpdate() throws Exception {
        T newValue = (T) PackageManager.getInstance().getAppValue(this.appKey, this.key);
        LogPrintUtil.d("Lego_ZMAS_ZPackage", "oldValue：" + this.value + ",newValue：" + newValue);
        // 判断是否变化
        if (this.value instanceof String && newValue instanceof String) {
            if (!TextUtils.equals((String) this.value, (String) newValue)) {
                onChange(this.value, newValue);
            }
        } else if (this.value != newValue) {
            onChange(this.value, newValue);
        }
        this.value = newValue;
    }

    public abstract void onChange(T oldValue, T newValue);
}

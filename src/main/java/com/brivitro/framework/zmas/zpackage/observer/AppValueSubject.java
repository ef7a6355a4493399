/*
 * Notifies each registered observer by calling its onUpdate, catching and logging any exception so
 * that one failing observer does not stop the rest.
 */
package com.brivitro.framework.zmas.zpackage.observer;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;

public class AppValueSubject extends Subject {
    @Override
    public void notifyObserver() {
        for (Object observer : observers) {
            try {
                ((Observer<?>) observer).onUpdate();
            } catch (Exception e) {
                LogPrintUtil.d("Lego_ZMAS_ZPackage", "AppVersionChange:notifyObserver" + e.getMessage());
            }
        }
    }
}

/*
 * Subclasses put their work in runnable(); run() catches every Throwable and logs only its
 * message.
 */
package com.brivitro.framework.zmas.cat;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;

public abstract class CrashRunnable implements Runnable {

    @Override
    public void run() {
        try {
            runnable();
        } catch (Throwable throwable) {
            LogPrintUtil.e("Lego_ZMAS_ZCat", throwable.getMessage());
        }

    }

    public abstract void runnable() throws Throwable;
}

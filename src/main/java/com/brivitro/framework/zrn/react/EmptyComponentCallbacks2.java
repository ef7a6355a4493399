/*
 * Gives onTrimMemory, onConfigurationChanged and onLowMemory empty bodies, so an instance can be
 * registered as it is.
 */
package com.brivitro.framework.zrn.react;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Component callbacks that do nothing; subclasses override the events they follow.
 */
public class EmptyComponentCallbacks2 implements ComponentCallbacks2 {

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}

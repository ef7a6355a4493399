/*
 * Read-only request holder; a request without the direction field reads as 0.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

/**
 * Request of setLandscape: 0 portrait, 1 landscape, 2 reverse landscape.
 */
@Keep
public class ScreenDirection {
    private int direction;

    public int getDirection() {
        return direction;
    }
}

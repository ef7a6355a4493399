/*
 * Carries one scan command code. The constructor accepts any int and does not check it against the
 * three TYPE constants.
 */
package com.brivitro.framework.webapp.bridge.bean.callhandler;

import androidx.annotation.Keep;

/**
 * <p>描述:扫码的事件</p>
 */
@Keep
public class ScanCodeEvent {
    public static final int TYPE_START_SCAN = 0;
    public static final int TYPE_PAUSE_SCAN = 1;
    public static final int TYPE_CLOSE_SCAN = 2;

    public int type; //类型

    public ScanCodeEvent(int type) {
        this.type = type;
    }
}

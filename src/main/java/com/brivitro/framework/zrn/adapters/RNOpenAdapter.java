/*
 * Lets outside code choose how an RN URL is opened.
 */
package com.brivitro.framework.zrn.adapters;

import android.content.Context;

/**
 * 支持外部设置打开 RN 的适配
 */

public interface RNOpenAdapter {

    void open(Context context, String openUrl);
}

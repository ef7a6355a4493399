/*
 * A frame with no framing rect; the null makes LaserScannerView scan the whole preview frame.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.graphics.Rect;

/**
 * 无边框
 */
class NoneFinderView extends BaseViewFinder {
    public NoneFinderView(Context context) {
        super(context);
    }

    @Override
    public Rect getFramingRect() {
        return null;
    }
}

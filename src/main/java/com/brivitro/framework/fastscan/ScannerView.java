/*
 * Chooses the view finder from frameType. "top" gives corner marks, "center" gives a
 * CenterFinderView, and any other value gives no frame, which leads to full-frame scanning.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 激光扫码控件，边框和裁剪区域相同
 */
public class ScannerView extends LaserScannerView {
    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseViewFinder createViewFinderView(Context context) {
        // A switch on a String throws if frameType is null.
        switch (frameType) {
            case "top":
                return new TopFinderView(context);
            case "center":
                return new CenterFinderView(context);
            default:
                return new NoneFinderView(context);
        }
    }
}

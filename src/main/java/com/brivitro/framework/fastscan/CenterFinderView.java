/*
 * Finder view whose only change is setting squareViewFinder to true. The framing rect still comes
 * from the base class, so it is a centred square either way.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A square frame in the middle of the preview (for QR codes).
 */
public class CenterFinderView extends BaseViewFinder {
    public CenterFinderView(Context context) {
        super(context);
        squareViewFinder = true;
    }

    public CenterFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        squareViewFinder = true;
    }
}

/*
 * A grid layout manager that takes its right-to-left state from the public rtl flag instead of the
 * view's layout direction.
 */
package com.brivitro.framework.photo.adapter.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    /**
     * Only the four-argument constructor sets it, from reverseLayout, so a grid inflated from XML
     * stays left to right.
     */
    public boolean rtl;

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isLayoutRTL() {
        return rtl;
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

        rtl = reverseLayout;
    }
}

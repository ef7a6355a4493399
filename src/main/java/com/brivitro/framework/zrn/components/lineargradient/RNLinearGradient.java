/*
 * Creates a plain View whose background starts as an empty GradientDrawable. The colors prop then
 * replaces that background with a top-to-bottom gradient built from the given colour ints.
 */
package com.brivitro.framework.zrn.components.lineargradient;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.components.ViewNameConstants;

/**
 * Linear gradient view of the RN pages: the page's colours drawn top to bottom.
 */
public class RNLinearGradient extends LegoRNViewManager<View> {

    @NonNull
    @Override
    public String getName() {
        return ViewNameConstants.LINEAR_GRADIENT;
    }

    @NonNull
    @Override
    public View createViewInstance(@NonNull ThemedReactContext reactContext) {
        View view = new View(reactContext);
        view.setBackground(new GradientDrawable());
        return view;
    }

    @ReactProp(name = "colors")
    public void setColors(View view, ReadableArray colors) {
        // A null or empty array leaves the current background as it is.
        if (colors == null || colors.size() == 0) {
            return;
        }
        // The array is padded to at least two entries, so the drawable always has a start and an
        // end colour.
        int[] values = new int[Math.max(2, colors.size())];
        for (int i = 0; i < values.length; i++) {
            // The index is clamped to the last colour, so padding repeats it: [red] becomes [red,
            // red], a solid fill.
            values[i] = colors.getInt(Math.min(i, colors.size() - 1));
        }
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, values));
    }
}

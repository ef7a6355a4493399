/*
 * View manager named "ZSlider" that creates a plain SeekBar with SeekBar's default range and
 * state. It declares no props of its own; anything further comes from LegoRNViewManager.
 */
package com.brivitro.framework.zrn.components.brick.slider;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.brivitro.framework.zrn.components.LegoRNViewManager;

/**
 * Slider of the RN pages (a SeekBar).
 */
public class ReactSliderManager extends LegoRNViewManager<SeekBar> {

    @NonNull
    @Override
    public String getName() {
        return "ZSlider";
    }

    @NonNull
    @Override
    public SeekBar createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new SeekBar(reactContext);
    }
}

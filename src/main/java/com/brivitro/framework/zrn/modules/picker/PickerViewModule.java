package com.brivitro.framework.zrn.modules.picker;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

/**
 * Wheel picker module of the RN pages (registered under its name; the page-side calls come with the bundle).
 */
public class PickerViewModule extends LegoRNJavaModule {

    public PickerViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNPickerView";
    }
}

package com.brivitro.framework.zrn.modules.datepicker;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

/**
 * Date picker module of the RN pages (registered under its name; the page-side calls come with the bundle).
 */
public class DatePickerModule extends LegoRNJavaModule {

    public DatePickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNDatePicker";
    }
}

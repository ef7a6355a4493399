package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Clipboard module of the RN pages (registered under its name; the page-side calls come with the bundle).
 */
public class RNClipboard extends LegoRNJavaModule {

    public RNClipboard(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return ModuleNameConstants.Clipboard;
    }
}

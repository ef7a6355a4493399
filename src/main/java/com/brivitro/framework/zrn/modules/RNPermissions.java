package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Permissions module of the RN pages (registered under its name; the page-side calls come with the bundle).
 */
public class RNPermissions extends LegoRNJavaModule {

    public RNPermissions(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return ModuleNameConstants.PERMISSIONS;
    }
}

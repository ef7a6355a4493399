/*
 * Module ZRNUser passes JavaScript the map produced by the user adapter that ZOriginalManager
 * holds, converted into a native map for the callback.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;
import com.brivitro.framework.zrn.LRNLog;

public class RNUser extends LegoRNJavaModule {

    public RNUser(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull
    String getName() {
        return "ZRNUser";
    }

    @ReactMethod
    public void get(Callback callback) {
        LRNLog.d("RNUser, get");
        ZOriginalUserAdapter userAdapter = ZOriginalManager.getInstance().getUserAdapter();
        if (userAdapter != null) {
            // The adapter's map is converted with Arguments.makeNativeMap so it can cross the
            // bridge. The adapter is queried even when no callback is given.
            WritableNativeMap map = Arguments.makeNativeMap(userAdapter.onAdapter());
            if (callback != null) {
                callback.invoke(map);
            }
        } else {
            // With no adapter registered, the caller still gets a reply, so the JavaScript side
            // receives an empty map rather than no call at all.
            WritableMap map = Arguments.createMap();
            if (callback != null) {
                callback.invoke(map);
            }
        }
    }
}

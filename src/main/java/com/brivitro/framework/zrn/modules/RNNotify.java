/*
 * Lets JavaScript subscribe to, broadcast and unsubscribe from named notifications. Subscriptions
 * are kept by LegoReactEventBus against this module's context. A post sends the same name and
 * params to three receivers in a fixed order: the event bus, ZMASWindowApiManager, and the React
 * event listeners.
 */
package com.brivitro.framework.zrn.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class RNNotify extends LegoRNJavaModule {
    @NonNull
    @Override
    public String getName() {
        return "ZRNNotify";
    }

    public RNNotify(ReactApplicationContext context) {
        super(context);
    }

    /**
     * A null or empty name is ignored. Otherwise the name is registered for this module's context.
     */
    @ReactMethod
    public void addNotify(String name) {
        LRNLog.d("RNNotify, addNotify name=" + name);
        if (!TextUtils.isEmpty(name)) {
            LegoReactEventBus.getInstance().addNotify(name, getContext());
        }
    }

    /**
     * A null map or a missing/empty "name" posts nothing. The params are converted separately for
     * each receiver: a WritableMap for the event bus, a HashMap for the window manager, and the
     * raw ReadableMap for the React listeners.
     */
    @ReactMethod
    public void post(ReadableMap data) {
        LRNLog.d("RNNotify, post data=" + ReadableMapUtil.toJson(data));
        if (data == null) return;
        String name = ReadableMapUtil.getString(data, "name");
        if (!TextUtils.isEmpty(name)) {
            ReadableMap params = data.getMap("params");
            LegoReactEventBus.getInstance().postNotify(name, ReadableMapUtil.toWritableMap(params));
            ZMASWindowApiManager.getInstance().postNotify(name, ReadableMapUtil.toHashMap(params));
            LegoReactEventBus.getInstance().notifyReactEventListener(getContext(), name, params);
        }
    }

    /**
     * Unregisters the name for this module's context. A null or empty name is ignored.
     */
    @ReactMethod
    public void remove(String name) {
        LRNLog.d("RNNotify, remove name=" + name);
        if (!TextUtils.isEmpty(name)) {
            LegoReactEventBus.getInstance().removeNotify(name, getContext());
        }
    }
}

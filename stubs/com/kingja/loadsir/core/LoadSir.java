/* Stand-in for LoadSir (not served): the registered state pages and the default state. */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) defaultLoadSir = new LoadSir(new Builder());
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Only a View can be registered in this stub, while LoadSir's register also accepts an
     * Activity or a Fragment.
     */
    public <T> LoadService<T> register(View target, Callback.OnReloadListener listener, Convertor<T> convertor) {
        Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
        for (Callback callback : builder.callbacks) {
            try {
                callbacks.put(callback.getClass(), callback.getClass().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(callback.getClass() + " needs a no-argument constructor", e);
            }
        }
        return new LoadService<>(target, callbacks, listener, convertor, builder.defaultCallback);
    }

    public static class Builder {
        private final java.util.List<Callback> callbacks = new java.util.ArrayList<>();
        private Class<? extends Callback> defaultCallback = SuccessCallback.class;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> type) {
            defaultCallback = type;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        /** Makes this the default LoadSir. */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}

/*
 * Stand-in for LoadSir (not served): wraps a registered view in a frame and shows one state page at
 * a time over it (the success state shows the view itself).
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View target;
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Convertor<T> convertor;
    private Class<? extends Callback> current;

    LoadService(View target, Map<Class<? extends Callback>, Callback> callbacks,
            Callback.OnReloadListener listener, Convertor<T> convertor, Class<? extends Callback> initial) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        this.convertor = convertor;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(initial != null ? initial : SuccessCallback.class);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * This stub switches pages on the calling thread, so it must be called on the main thread;
     * LoadSir posts the switch to the main thread when it is called from another thread.
     */
    public void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null && type != SuccessCallback.class) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not registered with LoadSir");
        }
        Callback old = current == null ? null : callbacks.get(current);
        if (old != null) {
            loadLayout.removeView(old.obtainRootView(loadLayout.getContext(), listener));
            old.onDetach();
        }
        current = type;
        boolean successVisible = callback == null || callback.getSuccessVisible();
        target.setVisibility(successVisible ? View.VISIBLE : View.INVISIBLE);
        if (callback != null && type != SuccessCallback.class) {
            View page = callback.obtainRootView(loadLayout.getContext(), listener);
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onAttach(loadLayout.getContext(), page);
        }
    }

    public void showWithConvertor(T t) {
        if (convertor == null) throw new IllegalArgumentException("no Convertor was registered");
        showCallback(convertor.map(t));
    }
}

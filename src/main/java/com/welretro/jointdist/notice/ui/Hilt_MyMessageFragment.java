/*
 * Base fragment that gives Hilt a fragment-scoped component, injects the fragment once during
 * attach, and makes the fragment's context and inflater Hilt-aware. Both onAttach overloads wrap
 * the host context in contextWrapper and then call injectIfNeeded, whose injected flag limits
 * injection to a single run. getContext and onGetLayoutInflater hand out wrapped contexts.
 * generatedComponent builds its FragmentComponentManager lazily, on first call.
 */
package com.welretro.jointdist.notice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyMessageFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    // Context wrapper handed out by getContext(); created on attach.
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile to support the double-checked creation in generatedComponent, while componentLock
     * guards the slow path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Wraps the base context once, if not already wrapped.
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/*fragment=*/this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, keeps the framework's null rather than wrapping a
        // null context.
        if (super.getContext() == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself so that views it inflates get a context tied to this fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Injects the fragment the first time it is called.
     */
    public void injectIfNeeded() {
        // AndroidX calls onAttach(Activity) from onAttach(Context) when a host activity exists, so
        // both overloads usually run. The flag is set before injecting, so the second call does
        // nothing.
        if (!injected) {
            injected = true;
            ((MyMessageFragmentInjector) generatedComponent())
                    .inject((MyMessageFragment)this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

}

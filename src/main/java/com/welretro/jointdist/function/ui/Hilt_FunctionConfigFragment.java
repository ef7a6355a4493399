/*
 * Base class that puts Hilt injection under FunctionConfigFragment, which must be its subclass,
 * while sitting on BaseFragment. On attach it wraps the host context with this fragment, then
 * builds the fragment's Hilt component on demand and injects the fragment once through
 * FunctionConfigFragmentComponent. getContext and onGetLayoutInflater hand out that wrapped
 * context, and the view-model factory is routed through Hilt. The state shared across these calls
 * is the wrapper, the lazily made component manager with its lock, and the injected flag.
 */
package com.welretro.jointdist.function.ui;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FunctionConfigFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager once it reads
     * non-null.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock: two threads can both pass the outer test, and only
                // the first may create the manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second attach pass or a re-entrant call does not inject
            // twice.
            injected = true;
            ((FunctionConfigFragmentComponent) generatedComponent()).injectFunctionConfigFragment((FunctionConfigFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is nothing to wrap, so null is returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach has no wrapper and passes; a later attach must resolve to the same
        // activity, otherwise checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

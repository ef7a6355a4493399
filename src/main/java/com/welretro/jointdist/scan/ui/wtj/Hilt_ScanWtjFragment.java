/*
 * Connects a scan fragment to Hilt injection. On attach, super runs first, then the host context
 * is wrapped once and injection happens a single time. The component used comes from a lazily
 * created manager and is cast to ScanWtjFragmentInjector. The wrapped context is returned by
 * getContext and used by onGetLayoutInflater, and view-model creation goes through Hilt's factory.
 */
package com.welretro.jointdist.scan.ui.wtj;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.jointdist.scan.BaseScanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * 扫描
 */
public abstract class Hilt_ScanWtjFragment extends BaseScanFragment implements GeneratedComponentManager {
    /**
     * Made on the first attach and kept afterwards; nothing shown resets it, so a reattach reuses
     * the old wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager that another thread
     * has published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so when both onAttach overloads run during one attach the
     * second skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazy, double-checked creation: only the first caller builds the manager, and the
        // volatile read avoids locking afterwards.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is nothing to wrap, so null is returned as an
        // unattached fragment would.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            final Context context = super.getContext();
            this.componentContext =  FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed to Hilt, which supplies the factory used for
        // this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(final Context context) {
        // Order matters: super sets the host, and only then can super.getContext() be wrapped.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Reached from both onAttach overloads, which androidx chains when an activity hosts the
     * fragment; only the first call injects.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ScanWtjFragmentInjector) generatedComponent()).injectScanWtjFragment((ScanWtjFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // On a reattach the cached wrapper must belong to this activity, or IllegalStateException
        // is thrown; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        // The returned inflater comes from the Hilt wrapper, so inflated views see it as their
        // context.
        return layoutInflater.from(contextWrapper);
    }
}

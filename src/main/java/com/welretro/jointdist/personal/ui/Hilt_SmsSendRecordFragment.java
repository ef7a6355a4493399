/*
 * Base class for SmsSendRecordFragment that runs Hilt member injection when the fragment is
 * attached. Both onAttach overloads build a context wrapper once and then call inject. inject gets
 * the fragment component, which is created lazily under a double-checked lock, and casts it to
 * SmsSendRecordFragmentInjector. getContext and onGetLayoutInflater hand out Hilt-wrapped
 * contexts, and the view-model factory is wrapped around super's.
 */
package com.welretro.jointdist.personal.ui;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SmsSendRecordFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Used only to serialize the creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Built on the first attach and then reused; onAttach(Activity) requires it to belong to the
     * activity being attached.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set before injecting, so each instance is injected at most once, even across repeated
     * attaches.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path: once the manager exists, no lock is taken.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so two threads racing past the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super runs first so that super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach because the wrapper is null; on a later attach it fails if
        // the wrapper was built for a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Null whenever detached, so a dead activity's wrapper is never handed out.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper on first access while attached, if onAttach has not already done so.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context together with this fragment, so views inflated here get a
        // context tied to the fragment.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory, with super's factory passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext(), because this.getContext() calls initContextWrapper and
            // would recurse.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // Flag first; the casts throw ClassCastException if the component lacks
            // SmsSendRecordFragmentInjector or this is not a SmsSendRecordFragment.
            injected = true;
            ((SmsSendRecordFragmentInjector) generatedComponent()).injectSmsSendRecordFragment((SmsSendRecordFragment) this);
        }
    }
}

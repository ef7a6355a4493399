/*
 * Connects ProblemRecordFragment to Hilt. On attach, it creates one wrapper around the host
 * context, then injects the fragment through the lazily built component cast to
 * ProblemRecordFragmentInjector. getContext and the layout inflater hand out the wrapped context,
 * and view models use Hilt's factory with the inherited one as delegate. Attaching to another
 * activity afterwards fails a precondition.
 */
package com.welretro.jointdist.search.ui;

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

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProblemRecordFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * One wrapper per fragment instance, created lazily from the host context and never reset.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in generatedComponent is safe across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProblemRecordFragmentInjector) generatedComponent()).injectProblemRecordFragment((ProblemRecordFragment) this);
        }
    }

    @Override // component.GeneratedComponentManager
    public final Object generatedComponent() {
        // Creates the manager once under componentLock; later calls read the field without
        // locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null whenever detached, so a dead activity's wrapper is never handed out.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Uses super.getContext(), because the overridden getContext calls this method and
            // would recurse.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory inside Hilt's, which delegates to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super first provides the host context the wrapper is built from; injection waits until
        // the wrapper exists.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        boolean contextMatches = true;
        super.onAttach(activity);
        // Passes when no wrapper exists yet. Otherwise, the wrapper's activity must be this one:
        // built for activity A, it fails when attaching to B.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            contextMatches = false;
        }
        // Throws IllegalStateException with this message if the check failed.
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new inflater from a fragment-bound wrapper of the inflater's context, so
        // inflated views use the fragment-bound context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

/*
 * Makes a data-binding view model fragment injectable by Hilt: attaching wraps the host context
 * and injects NextBranchesFragment's members a single time through a component manager made on
 * first demand. getContext and layout inflation both hand out the wrapped context, and view models
 * come from Hilt's factory.
 */
package com.welretro.jointdist.brand.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseViewModel;
import com.welretro.lib_base.base.BaseViewModelFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NextBranchesFragment<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<T, VM> implements GeneratedComponentManager{

    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    /**
     * One manager per fragment: the volatile read avoids locking after creation, and the inner
     * null check stops a racing thread from building a second one.
     */
    @Override
    public final Object generatedComponent() {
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
        // No host context means nothing to wrap, so callers get null before attach and after
        // detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models Hilt cannot supply are created by the superclass factory passed as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Super attaches the host before the wrapper is made from its context, and injection comes
     * last so it sees the wrapper.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching to a different activity throws IllegalStateException, since the wrapper from
        // the first attach stays in place; the first attach always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a context wrapped around this fragment rather than the inflater's
        // bare context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }


    // Injects the fragment's members only once
public void inject() {
        // The flag is raised before the injector call, so both attach overloads together inject
        // only once; the cast needs this to be a NextBranchesFragment.
        if (!injected) {
            injected = true;
            ((NextBranchesInjector) generatedComponent()).injectNextBranchesFragment((NextBranchesFragment) this);
        }
    }
}

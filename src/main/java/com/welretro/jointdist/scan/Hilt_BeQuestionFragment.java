/*
 * Wires Hilt injection into a data-binding fragment. A FragmentComponentManager is created lazily,
 * the fragment's context and layout inflater are wrapped with it, and members are injected on
 * attach. Both onAttach overloads call ensureComponentContext and then injectOnce. Whichever
 * overload the platform calls, the wrapper therefore exists before injection, and injection
 * happens at most once per instance.
 */
package com.welretro.jointdist.scan;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BeQuestionFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager
{
    /**
     * Created on first use by generatedComponent under componentLock. It is volatile so that the
     * unsynchronized first null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper componentContext;
    /**
     * Set to true before the injector call, so a second attach, or a nested call during injection,
     * does not inject again.
     */
    public boolean injected;

    public Hilt_BeQuestionFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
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
        // Before attach, or after detach, the base context is null. It returns null there instead
        // of wrapping a null context.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Wraps the superclass factory through Hilt's DefaultViewModelFactories, so view models
     * requested by this fragment can be built through the component.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    /**
     * Inflaters handed out for this fragment's views are built on the component context wrapper,
     * so inflated views get that wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The casts require this instance to be a BeQuestionFragment and the component to implement
     * BeQuestionFragmentInjector; otherwise a ClassCastException is thrown.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((BeQuestionFragmentInjector)this.generatedComponent()).injectBeQuestionFragment((BeQuestionFragment)this);
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(final Activity parent) {
        super.onAttach(parent);
        final ContextWrapper componentContext = this.componentContext;
        // A wrapper from an earlier attach must belong to the same activity as parent. Otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == parent, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }
}

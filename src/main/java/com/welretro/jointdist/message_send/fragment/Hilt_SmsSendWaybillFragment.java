/*
 * Provides Hilt wiring for the SMS send-waybill fragment. generatedComponent builds a
 * FragmentComponentManager on first use, getContext and onGetLayoutInflater supply wrapped
 * contexts tied to it, and inject runs the injector once. Either onAttach overload wraps the
 * context and then injects, with the injected flag preventing a second injection.
 * getDefaultViewModelProviderFactory returns Hilt's factory around the default.
 */
package com.welretro.jointdist.message_send.fragment;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SmsSendWaybillFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked read in generatedComponent never sees a partly constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Locking only happens while the manager is missing, and the inner check keeps two racing
        // threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null whenever detached, so a dead activity's wrapper is never handed out.
        if (super.getContext() == null) {
            return null;
        }
        // When a host context exists, the wrapper is built on demand and returned instead of the
        // raw context.
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that reaches this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private void initContext() {
        // The wrapper is made once from the host context and reused for every later call.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // Marked first so injection runs only once even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ((SmsSendWaybillFragmentInjector)generatedComponent()).injectSmsSendWaybillFragment(
                    (SmsSendWaybillFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A previously built wrapper must refer to this activity; a different activity fails the
        // check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}

/*
 * Gives SearchWbProblemDetailFragment a lazily created dependency component, wraps its context and
 * layout inflater around that component, and injects its members once on attach.
 * generatedComponent builds the FragmentComponentManager under componentLock on first use. Both
 * onAttach overloads create the wrapped context and then call inject, which casts the component to
 * SearchWbProblemDetailFragmentInjector. componentContext and injected persist on the instance, so
 * a repeat attach only reruns the same-activity check.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SearchWbProblemDetailFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and reused afterward; getContext returns it in place of the
     * host context.
     */
    public ContextWrapper componentContext;

    
    /**
     * Declared volatile so that a thread outside componentLock never observes a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    
    public final Object componentLock = new Object();

    
    /**
     * Set before the injector call, which limits member injection to a single run per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-check locking to avoid overhead once the componentManager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Uses super.getContext() because the overridden getContext calls this method, and calling it
     * here would recurse.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // While detached there is no host context to wrap, so null is returned rather
        // than a wrapper around null.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The superclass inflater is wrapped so that views it inflates carry a context tied to
        // this fragment.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained from this fragment go through Hilt's factory, with the superclass
        // factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Runs member injection once, on the first attach. */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchWbProblemDetailFragmentInjector) generatedComponent()).injectSearchWbProblemDetailFragment((SearchWbProblemDetailFragment) this);
        }
    }

    
    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not be reattached to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // Passes on the first attach, while componentContext is null. Later attaches must resolve
        // to the same activity, or checkState throws.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }
}

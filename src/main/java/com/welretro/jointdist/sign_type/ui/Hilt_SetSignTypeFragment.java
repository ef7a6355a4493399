/*
 * Lazily builds a per-fragment dependency component, wraps the host context so lookups go through
 * that component, and injects the fragment once it is attached. generatedComponent creates the
 * FragmentComponentManager at most once, using a double-checked lock on componentManagerLock over
 * the volatile field. Both onAttach overloads create the context wrapper before calling inject.
 * The Activity overload first checks that an existing wrapper belongs to the same activity.
 * getContext and the inflater returned by onGetLayoutInflater both hand out wrapped contexts, and
 * default ViewModel creation is routed through Hilt's fragment factory.
 */
package com.welretro.jointdist.sign_type.ui;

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

public abstract class Hilt_SetSignTypeFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager, not a partly constructed one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check stops two racing
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached there is no host context, so this returns null rather than
        // wrapping null.
        if (super.getContext() == null) {
            return null;
        }
        // Creates the wrapper on demand from the host context, so callers always get the same
        // wrapped instance rather than the raw host context.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds the inflater over a context wrapper tied to this fragment, so views it inflates
        // see that wrapped context.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once and reused across later attaches, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Injects the fragment's dependencies; only the first call does the work.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SetSignTypeFragmentInjector)
                    generatedComponent()).inject((SetSignTypeFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when the wrapper is still null, or when the wrapper resolves
        // to the same activity; a different activity fails the check with the given message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}

/*
 * Attaches a Hilt fragment component to the data-binding fragment base that this class extends,
 * and injects the concrete ScanOcrFragment through it. Every attach ensures the context wrapper
 * exists and then runs the one-time injection through the lazily created component manager. The
 * wrapped context is what getContext returns and what the inflater is built from. Hilt's fragment
 * factory wraps the default ViewModel factory.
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

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScanOcrFragment<T extends ViewDataBinding> extends BaseCameraFragment<T>
    implements GeneratedComponentManager {
  /**
   * Volatile so that generatedComponent's first, unlocked null check cannot see a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An instance that still holds a wrapper from one activity fails this check if it is attached
    // to another.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach can route through the Activity overload, so these calls may run a second time
    // and rely on their guards.
    super.onAttach(context);
    injectContext();
    inject();
  }

  public final void injectContext() {
    if (contextWrapper == null) {
      // The superclass context is wrapped here; the getContext override would return
      // contextWrapper and call back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    // Two threads racing on the first call still end up with the same manager, because of the
    // re-check under componentLock.
    return componentManager.generatedComponent();
  }

  /** Returns the Hilt context wrapper, or null while the fragment has no context. */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    injectContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is passed in so Hilt's factory can fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this fragment get the Hilt context wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public ContextWrapper contextWrapper;
  public boolean injected = false;

  /** Injects this fragment's members once. */
  public void inject() {
    if (!injected) {
      // The flag is set first, so neither re-entry nor a thrown exception can cause a second
      // injection.
      injected = true;
      ((ScanOcrFragmentInjector) generatedComponent()).injectScanOcrFragment((ScanOcrFragment) this);
    }
  }
}

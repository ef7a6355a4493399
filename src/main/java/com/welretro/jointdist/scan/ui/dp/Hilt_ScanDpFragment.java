package com.welretro.jointdist.scan.ui.dp;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import scandp.ScanDpFragmentInjector;

/**
 * Hilt base for the DP scan fragment. Attaching builds a Hilt context wrapper around the
 * fragment's context and injects the fragment once, casting the lazily created component to
 * ScanDpFragmentInjector. getContext and onGetLayoutInflater hand out the same wrapper, so
 * inflated views see this fragment's component. The Activity overload of onAttach rejects
 * reattachment to a different activity.
 */
public abstract class Hilt_ScanDpFragment extends BaseScanFragment implements GeneratedComponentManager {
  /**
   * Lazily created in generatedComponent using double-checked locking on componentManagerLock;
   * volatile makes the assignment visible across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injection call, so repeated onAttach calls through either overload inject
   * only once.
   */
  public boolean injected = false;

  public ContextWrapper componentContext;

  /**
   * Wraps the parent context only on the first call; the wrapper then stays fixed for this
   * fragment.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached, so null is returned before any
    // wrapper is built.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ScanDpFragmentInjector) generatedComponent()).injectScanDpFragment((ScanDpFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Layers Hilt's fragment factory over the superclass factory, which remains the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated here resolve dependencies from this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when an existing wrapper's activity is not the activity now attaching, which happens
    // if the fragment is retained across activities.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}

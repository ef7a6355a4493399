/*
 * Adds Hilt member injection to the lifecycle of TemplateManageFragment, the type injectIfNeeded
 * casts this object to. Attaching wraps the host context once into componentContext and then calls
 * injectIfNeeded. That method lazily creates a FragmentComponentManager under componentLock, casts
 * its component to TemplateManageFragmentInjector and injects a single time, tracked by the
 * injected flag. getContext returns null before attach and the wrapped context after it.
 * onGetLayoutInflater wraps the inflater's context, and the default ViewModel factory goes through
 * Hilt's fragment factory.
 */
package com.welretro.jointdist.template_manage.ui;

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

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TemplateManageFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created lazily by ensureContextWrapper and never reset, so every later attach must come from
   * the same activity.
   */
  public ContextWrapper componentContext;

  /**
   * Declared volatile because generatedComponent reads it outside the lock before double-checking
   * inside.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, later calls to injectIfNeeded do nothing.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach or after detach, returns null rather than wrapping a null or dead context.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a second attach whose activity differs from the one behind the context that was
    // already wrapped.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that inflation sees the fragment component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking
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

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so injection runs once even if attach happens again.
      injected = true;
      ((TemplateManageFragmentInjector) generatedComponent()).injectTemplateManageFragment((TemplateManageFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate inside Hilt's fragment ViewModel factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

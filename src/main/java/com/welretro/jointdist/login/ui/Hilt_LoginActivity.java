/*
 * Sets up injection for LoginActivity: a listener registered in the constructor injects the
 * activity when a context first becomes available. The activity component is created lazily, at
 * most once, and view models are created through a factory that wraps the default one.
 */
package com.welretro.jointdist.login.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for LoginActivity that creates its component lazily and injects it once a context is available.
 */
public abstract class Hilt_LoginActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the common path skip the lock, and the
    // second check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    // The flag is set before the call, so repeated callbacks inject once, and a failed injection
    // is not retried.
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent()).inject((LoginActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested by this activity can receive
    // injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

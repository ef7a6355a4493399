/*
 * Base for FunctionConfigActivity that runs Hilt injection once the activity receives a context,
 * through a lazily created ActivityComponentManager, and supplies a Hilt-aware default view-model
 * factory.
 */
package com.welretro.jointdist.function;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FunctionConfigActivity<T extends ViewDataBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a second context callback from injecting again.
   */
  public boolean injected = false;

  // Inject dependencies once a context is available
  public Hilt_FunctionConfigActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * A subclass that is not a FunctionConfigActivity fails with ClassCastException here when the
   * context arrives.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      ((view.ViewInjector) generatedComponent()).injectFunctionConfigActivity((FunctionConfigActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds the manager at most once across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so that Hilt can build view models.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

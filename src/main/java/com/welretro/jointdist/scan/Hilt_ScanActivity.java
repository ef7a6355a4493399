/*
 * Injects ScanActivity's members through a lazily built Hilt activity component, on top of a
 * data-binding base activity. A listener added in the constructor calls inject once the context
 * becomes available. The injected flag keeps that to a single injection. The default ViewModel
 * factory is handed to Hilt's activity factory as its fallback.
 */
package com.welretro.jointdist.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScanActivity<T extends ViewDataBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  /**
   * Volatile so that the lock-free check in generatedComponent reads a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_ScanActivity() {
    super();
    // Adding the listener in the constructor means injection needs no call from subclasses. Any
    // later callback is absorbed by the injected flag.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so injection cannot happen twice, even if the
      // call throws or re-enters.
      injected = true;
      ((ScanActivityInjector) generatedComponent()).injectScanActivity((ScanActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory remains underneath Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, superFactory);
  }
}

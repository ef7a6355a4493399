/*
 * Hilt base activity: the constructor registers the listener that performs injection, and
 * generatedComponent lazily builds one ActivityComponentManager shared by all callers. The
 * ViewModel factory is wrapped so that Hilt can supply injected ViewModels.
 */
package com.example.dns_network;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import click.ActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base of DnsNetWorkActivity: its ActivityContextListener injects the activity once a
 * context is available.
 */
public abstract class Hilt_DnsNetWorkActivity<T extends ViewDataBinding> extends BaseActivity<T>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /** Set by ActivityContextListener, so the activity is injected once. */
  public boolean injected = false;

  public Hilt_DnsNetWorkActivity() {
    super();
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and volatile
    // keeps other threads from seeing a half-built manager.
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
    // Hilt's factory wraps the inherited one, so plain ViewModels still come from the default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

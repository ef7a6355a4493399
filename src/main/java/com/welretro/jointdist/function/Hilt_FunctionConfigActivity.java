package com.welretro.jointdist.function;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

import pc.b_2;

/**
 * Injection runs once a context is available, before subclass code in onCreate can use the
 * injected fields.
 */
public abstract class Hilt_FunctionConfigActivity<T extends ViewDataBinding> extends BaseActivity<T>
    implements b_2 {
  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback fires again.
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
   * Casts to the concrete FunctionConfigActivity, so every subclass of this class must be that
   * activity.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      ((FunctionConfigActivity_GeneratedInjector) c()).injectFunctionConfigActivity((FunctionConfigActivity) this);
    }
  }

  @Override
  public final Object c() {
    // Double-checked locking: the volatile field and the lock make sure only one component manager
    // is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models created through it can receive injected
    // dependencies.
    return oc.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }
}

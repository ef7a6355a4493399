/*
 * Injects the activity exactly once, when its first context arrives, from a component that is
 * created lazily and then shared by later callers. The constructor's listener calls inject, which
 * casts the component to MainInjector and the activity to SignTypeActivity, so any other subclass
 * fails there with a ClassCastException. Hilt's factory is put in front of the default view-model
 * factory.
 */
package com.welretro.jointdist.sign_type;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import main.MainInjector;

/**
 * Hilt base for SignTypeActivity (the generator's output, written by hand): holds the activity
 * component its fragments are injected from and injects the activity once a context exists.
 */
public abstract class Hilt_SignTypeActivity extends AppCompatActivity implements GeneratedComponentManager {

  public final Object componentManagerLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SignTypeActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // This second check runs inside the lock, so two threads that both saw null still create
          // only one manager.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback or a direct call from a
      // subclass cannot inject twice.
      injected = true;
      ((MainInjector) generatedComponent()).injectSignTypeActivity((SignTypeActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

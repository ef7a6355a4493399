/*
 * Supplies the application's dependency component and hands it the app object at start-up.
 * componentManager holds a supplier that builds DaggerApp_HiltComponents_SingletonC around an
 * ApplicationContextModule for this application, and generatedComponent returns the component that
 * manager holds.
 */
package com.welretro.jointdist;

import androidx.annotation.CallSuper;

import com.welretro.lib_base.base.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import injection.ApplicationComponent;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApp_HiltComponents_SingletonC.builder()
             .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
             .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((ApplicationComponent)
      ((GeneratedComponentManager) this).generatedComponent()
    ).initialize((App) this);
    // initialize runs before super.onCreate, so whatever it sets up is in place when
    // BaseApplication.onCreate runs; the cast to App fails with ClassCastException if the running
    // instance is not an App.
    super.onCreate();
  }
}

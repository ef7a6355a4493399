/*
 * Base activity that has Hilt create and hold this activity's dependency component and that
 * supplies Hilt's view-model factory. The component manager is created lazily in
 * generatedComponent. The constructor registers a RoleInfoContextListener for this activity, which
 * runs once a context is available.
 */
package com.welretro.jointdist.role_manage;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.role.RoleInfoContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoleInfoActivity extends AppCompatActivity implements GeneratedComponentManager {

    /** The lock to ensure the component is only created once. */
    public final Object componentManagerLock = new Object();

    /** The component manager instance that this class uses to provide the component. */
    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_RoleInfoActivity() {
        addOnContextAvailableListener(new RoleInfoContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock keeps two threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

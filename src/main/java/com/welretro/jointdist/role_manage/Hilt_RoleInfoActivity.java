package com.welretro.jointdist.role_manage;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import injection.OnContextListener;

import pc.b_2;

/**
 * Base activity that builds its component manager lazily, once, and routes ViewModel creation
 * through a wrapped factory.
 */
public abstract class Hilt_RoleInfoActivity extends AppCompatActivity implements b_2 {

    /** The lock to ensure the component is only created once. */
    public final Object componentManagerLock = new Object();

    /** The component manager instance that this class uses to provide the component. */
    public volatile a_2 componentManager;

    /**
     * Starts false; it is not set anywhere in this class.
     */
    public boolean injected = false;

    public Hilt_RoleInfoActivity() {
        // Registered in the constructor so the listener runs as soon as a context is available,
        // which is before onCreate bodies run.
        addOnContextAvailableListener(new OnContextListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile, so a thread that sees it non-null
        // also sees a fully built object.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        // Every caller is given the component of the single shared manager.
        return componentManager.c();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the platform's fallback stays in
        // place underneath.
        return oc.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}

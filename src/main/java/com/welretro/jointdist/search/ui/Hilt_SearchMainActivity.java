/*
 * Gives SearchMainActivity a dependency component that is created on demand, and injects its
 * members when a context first becomes available. The constructor registers a
 * SearchMainActivityContextListener. That listener checks and sets the public injected flag, then
 * calls generatedComponent, which builds the ActivityComponentManager once under componentLock.
 */
package com.welretro.jointdist.search.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

public abstract class Hilt_SearchMainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // This is initialized lazily
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    
    public final Object componentLock = new Object();

    
    /**
     * Read and set by SearchMainActivityContextListener rather than by this class, so injection
     * runs at most once.
     */
    public boolean injected = false;

    
    public Hilt_SearchMainActivity() {
        // Injection runs once a context becomes available.
        addOnContextAvailableListener(new SearchMainActivityContextListener(this));
    }

    
    @Override
    public final Object generatedComponent() {
        // Double-check locking to avoid overhead once the componentManager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested from this activity go through Hilt's factory, which is handed the
        // superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

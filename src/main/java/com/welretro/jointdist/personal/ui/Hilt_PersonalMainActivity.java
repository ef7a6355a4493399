/*
 * Base class for PersonalMainActivity that arranges Hilt injection through an
 * ActivityContextListener, which checks and sets this class's injected flag. The activity
 * component is built lazily under a double-checked lock, and the view-model factory is wrapped
 * around super's.
 */
package com.welretro.jointdist.personal.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PersonalMainActivity<T extends ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by ActivityContextListener, so injection happens once per instance.
     */
    public boolean injected = false;

    public Hilt_PersonalMainActivity() {
        super();
        // Registered in the constructor, so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Outer check skips the lock once the manager exists; the inner check stops racing threads
        // from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory, with super's factory passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

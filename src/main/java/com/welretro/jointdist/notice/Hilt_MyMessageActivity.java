/*
 * Base activity that gives Hilt an activity-scoped component and a view-model factory that goes
 * through it. generatedComponent creates its ActivityComponentManager on first use.
 * getDefaultViewModelProviderFactory wraps the superclass factory with DefaultViewModelFactories.
 */
package com.welretro.jointdist.notice;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.notice.MyMessageActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyMessageActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which sees a non-null manager in the unlocked check also sees it
     * fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyMessageActivity() {
        // Runs once the activity's context is available
        addOnContextAvailableListener(new MyMessageActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives the activity a lazily created dependency component and routes default ViewModel creation
 * through Hilt's activity factory. The constructor registers a TemplateManageContextListener.
 * generatedComponent creates the ActivityComponentManager at most once, using a double-checked
 * lock on componentManagerLock over the volatile field, then returns its component.
 */
package com.welretro.jointdist.template_manage;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welretro.lib_base.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import templatemanage.TemplateManageContextListener;

public abstract class Hilt_TemplateManageActivity<T extends ViewDataBinding>
        extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_TemplateManageActivity() {
        super();
        // Registered in the constructor, so the listener is in place before the activity receives
        // a context.
        addOnContextAvailableListener(new TemplateManageContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check prevents two
        // managers when threads race.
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
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt base activity for the message-send screen. The constructor registers a MessageSendInjector
 * to run when the activity's context becomes available, generatedComponent builds one
 * ActivityComponentManager lazily under componentLock, and ViewModels default to Hilt's activity
 * factory with the superclass factory as its delegate.
 */
package com.welretro.jointdist.message_send;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.activity.MessageSendInjector;

public abstract class Hilt_MessageSendActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MessageSendActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available; adding it later could miss that event.
        addOnContextAvailableListener(new MessageSendInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // lazily created once, double-checked under componentLock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}

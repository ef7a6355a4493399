/*
 * Creates the application component from an application context module. Callers take a builder,
 * set the module and then build. The builder refuses to build without the module and passes null
 * as the component's second constructor argument.
 */
package com.welretro.jointdist;

import app.base.ApplicationComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's singleton component: the hand-written component in app.base.
 */
public final class DaggerApp_HiltComponents_SingletonC {
    private DaggerApp_HiltComponents_SingletonC() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = module;
            return this;
        }

        public ApplicationComponentImpl build() {
            // Thrown both when applicationContextModule was never called and when it was given
            // null.
            if (applicationContextModule == null) {
                throw new IllegalStateException("ApplicationContextModule must be set");
            }
            return new ApplicationComponentImpl(applicationContextModule, null);
        }
    }
}

package injection;

import app.base.AppInitializer;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

import di.LoginRepoEntryPoint;

/**
 * The application's singleton component, as the app reaches it through Hilt_App and the entry
 * points.
 */
public interface ApplicationComponent extends AppInitializer, LoginRepoEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
}

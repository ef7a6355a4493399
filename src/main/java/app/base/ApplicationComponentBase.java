package app.base;

/**
 * Application 级别的注入入口集合
 */
public abstract class ApplicationComponentBase implements AppInitializer,
        injection.ApplicationComponent,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}

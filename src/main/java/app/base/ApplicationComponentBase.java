package app.base;

/**
 * Application 级别的注入入口集合
 */
public abstract class ApplicationComponentBase implements AppInitializer,
        injection.ApplicationComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}

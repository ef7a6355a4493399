package app.base;

/**
 * Application 级别的注入入口集合
 */
public abstract class ApplicationComponentBase implements AppInitializer,
        application.ApplicationComponent,
        dagger.hilt.android.internal.managers.c_2.a_2,
        component.ComponentProvider
{

}

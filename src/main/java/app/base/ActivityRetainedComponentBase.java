package app.base;

/**
 * ActivityRetained 级别的注入入口集合
 */
public abstract class ActivityRetainedComponentBase implements
        retained.ActivityRetainedFactory,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        component.ComponentProvider
{
}

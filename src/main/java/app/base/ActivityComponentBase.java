package app.base;

/**
 * Activity 级别的注入入口集合
 */
public abstract class ActivityComponentBase implements
        click.ActivityInjector,
        app.brand.ExpressBrandInjector,
        view.ViewInjector,
        com.welretro.jointdist.login.ui.LoginActivityInjector,
        app.activity.MessageSendInjection,
        app.notice.MyMessageActivityInjector,
        com.welretro.jointdist.personal.ui.PersonalMainActivityInjector,
        common.CommonInjector,
        com.welretro.jointdist.scan.MainActivityEntryPoint,
        com.welretro.jointdist.scan.ScanActivityInjector,
        com.welretro.jointdist.search.ui.CategoryActivityInjector,
        com.welretro.jointdist.search.ui.SearchMainActivityInjector,
        main.MainInjector,
        templatemanage.TemplateManageInjector,
        log.LogInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent
{
}

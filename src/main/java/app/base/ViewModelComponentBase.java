package app.base;

/**
 * ViewModel 级别的注入入口集合
 */
public abstract class ViewModelComponentBase implements
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent
{

}

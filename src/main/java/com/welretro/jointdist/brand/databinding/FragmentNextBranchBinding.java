/*
 * Base binding for the next-branch list fragment layout, exposing its add button, empty-list
 * layout, list and pull-to-refresh container as final non-null fields, and holding an optional
 * view model.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentNextBranchBinding extends ViewDataBinding {

    @NonNull
    public final Button addNextBt;

    @NonNull
    public final LinearLayout emptyListLayout;

    @NonNull
    public final RecyclerView nextBrandList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentNextBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addNextBt, LinearLayout emptyListLayout, RecyclerView nextBrandList,
        SwipeRefreshLayout swipeRefresh) {
        // The superclass receives the component, root and local field count; the four views are
        // then kept for direct access by the fragment.
        super(_bindingComponent, _root, _localFieldCount);
        this.addNextBt = addNextBt;
        this.emptyListLayout = emptyListLayout;
        this.nextBrandList = nextBrandList;
        this.swipeRefresh = swipeRefresh;
    }


  @Nullable
  protected com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel mViewModel;

  /** The layout binds nothing to the view model; it is only kept for getViewModel. */
  public void setViewModel(@Nullable com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel viewModel) {
    mViewModel = viewModel;
  }

  /**
   * Returns null until setViewModel has been called with a non-null value.
   */
  @Nullable
  public com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel getViewModel() {
    return mViewModel;
  }
}

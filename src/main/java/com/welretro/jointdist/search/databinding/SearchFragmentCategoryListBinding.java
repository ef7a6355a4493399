/*
 * Holds typed references to a category list fragment's controls: a checkbox, several buttons, a
 * clearable search field, an included common-toolbar binding, a refreshable result list and two
 * text views. It also holds two bindable variables, a click listener and a CategoryListViewModel.
 * Subclasses implement both setters so they can flag changes and schedule a rebind. The getters
 * here just return the stored fields, which are null until set.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearEditText;
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class SearchFragmentCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout bottomTabLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Two-way field: the subclass fills it from viewModel.keyword and writes user edits back through
   * an inverse listener.
   */
  @NonNull
  public final ClearEditText searchEditText;

  /**
   * Nested binding for the included toolbar layout. The subclass forwards the lifecycle owner,
   * invalidation and execution to it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView hintTextView;

  /**
   * Assign it only through setClickListener, because writing the field directly triggers no
   * notification or rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Source of the keyword and remark LiveData that the subclass binds to the search field and the
   * hint text view.
   */
  @Bindable
  public CategoryListViewModel mViewModel;

  public SearchFragmentCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, Button button,
      ConstraintLayout bottomTabLayout, AppCompatButton actionButton,
      ClearEditText searchEditText, LayoutCommonToolbarBinding toolbarBinding,
      LinearLayoutCompat linLayoutSearch, AppCompatTextView titleTextView,
      RecyclerView resultRecycler, Button leftButton, Button rightButton,
      SwipeRefreshLayout refreshLayout, AppCompatTextView hintTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.button = button;
    this.bottomTabLayout = bottomTabLayout;
    this.actionButton = actionButton;
    this.searchEditText = searchEditText;
    this.toolbarBinding = toolbarBinding;
    this.titleTextView = titleTextView;
    this.resultRecycler = resultRecycler;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.refreshLayout = refreshLayout;
    this.hintTextView = hintTextView;
  }

  /**
   * Implementations record the listener and request a rebind; the views are updated later in
   * executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Implementations store the model and flag it dirty, so the next bind re-reads its remark and
   * keyword.
   */
  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public CategoryListViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Holds typed references to a category list layout: a checkbox and buttons, a clearable search
 * field, an image, a refreshable recycler view, three centered text views and a title. It also
 * holds one bindable CategoryListViewModel. Unlike SearchFragmentCategoryListBinding, it has no
 * click-listener variable and no included toolbar. Subclasses must implement setViewModel, and
 * getViewModel returns whatever mViewModel holds.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.CenterTextView;
import com.welretro.common.widget.ClearEditText;
import com.welretro.jointdist.search.viewmodel.CategoryListViewModel;

public abstract class SearchFragmentCategoryListNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton appButton;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two Button parameters share a type, so their position in the constructor alone decides
   * which view becomes firstButton and which becomes secondButton.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The three CenterTextView fields share a type, so the argument order alone decides which view
   * lands in which field.
   */
  @NonNull
  public final CenterTextView firstCenterText;

  @NonNull
  public final CenterTextView secondCenterText;

  @NonNull
  public final CenterTextView thirdCenterText;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Null until a subclass setter stores a model.
   */
  @Bindable
  public CategoryListViewModel mViewModel;

  public SearchFragmentCategoryListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, Button button,
      ConstraintLayout rootLayout, AppCompatButton appButton, ClearEditText searchEditText,
      AppCompatImageView imageView, LinearLayoutCompat linLayoutSearch,
      RecyclerView recyclerView, Button firstButton, Button secondButton,
      SwipeRefreshLayout refreshLayout, CenterTextView firstCenterText,
      CenterTextView secondCenterText, CenterTextView thirdCenterText,
      AppCompatTextView titleTextView) {
    // The base class keeps the binding component, the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.button = button;
    this.rootLayout = rootLayout;
    this.appButton = appButton;
    this.searchEditText = searchEditText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.refreshLayout = refreshLayout;
    this.firstCenterText = firstCenterText;
    this.secondCenterText = secondCenterText;
    this.thirdCenterText = thirdCenterText;
    this.titleTextView = titleTextView;
  }

  /**
   * Callers should use this rather than writing mViewModel, because assigning the field alone
   * triggers no rebind.
   */
  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public CategoryListViewModel getViewModel() {
    return mViewModel;
  }
}

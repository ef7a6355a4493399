/*
 * Holds the search layout's button, keyword field, icon, result list and title. It also holds two
 * bindable variables, a click listener and a SearchViewModel, whose setters a subclass implements.
 * The subclass passes the found views to the constructor once. The getters return whatever the
 * fields currently hold.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.common.widget.ClearEditText;
import com.welretro.jointdist.search.viewmodel.SearchViewModel;

public abstract class SearchFragmentWbBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final ClearEditText clearEditKeyword;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final TextView searchTitle;

  /**
   * Set through setClickListener. The subclass applies it to the button, icon and title on its
   * next pass.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public SearchViewModel mViewModel;

  /**
   * Subclasses must pass the views in this parameter order. _localFieldCount is the number of
   * observed objects to track.
   */
  public SearchFragmentWbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton searchButton, ClearEditText clearEditKeyword, AppCompatImageView searchIcon,
      LinearLayoutCompat linLayoutSearch, RecyclerView recyclerSearchResult, TextView searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.clearEditKeyword = clearEditKeyword;
    this.searchIcon = searchIcon;
    this.recyclerSearchResult = recyclerSearchResult;
    this.searchTitle = searchTitle;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  /**
   * The implementation stores the value, marks it dirty, notifies id 26 and requests a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}

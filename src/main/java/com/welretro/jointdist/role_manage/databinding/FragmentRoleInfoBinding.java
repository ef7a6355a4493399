/*
 * Declares the view references for the role info list screen: a toggle button, a search button, a
 * clearable query field, the included toolbar binding, a list and its swipe-refresh container. It
 * also declares the nullable mButtonVisible value and two abstract setters that the concrete
 * binding implements. The constructor only stores the views it is given.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearableEditText;
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentRoleInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button toggleButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ClearableEditText queryEditText;

  /**
   * Stays null until setButtonVisible is called; the concrete binding treats null as false when it
   * decides visibility.
   */
  @Bindable
  public Boolean mButtonVisible;

  /**
   * Holds the binding of the included toolbar layout rather than a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView personInfoList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentRoleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button toggleButton, Button searchButton, ClearableEditText queryEditText,
      LayoutCommonToolbarBinding toolbarBinding, RecyclerView personInfoList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
    this.searchButton = searchButton;
    this.queryEditText = queryEditText;
    this.toolbarBinding = toolbarBinding;
    this.personInfoList = personInfoList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

  public abstract void setViewModel(@Nullable RoleManageViewModel viewModel);
}

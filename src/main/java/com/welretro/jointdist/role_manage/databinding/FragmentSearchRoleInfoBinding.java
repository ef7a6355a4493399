/*
 * Declares the view references for the role search screen: a search button, a cancel text, a
 * clearable query field, the result list and its swipe-refresh container, along with an abstract
 * view-model setter. Unlike the role info binding, it has no included layout and no bindable
 * value. The constructor only stores the five views it receives.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearableEditText;
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel;

public abstract class FragmentSearchRoleInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ClearableEditText queryEditText;

  @NonNull
  public final RecyclerView personInfoList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Views arrive in the order the concrete binding passes them, not in the order of their slots in
   * the binding array.
   */
  public FragmentSearchRoleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button searchButton, TextView cancelText,
      ClearableEditText queryEditText, RecyclerView personInfoList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.cancelText = cancelText;
    this.queryEditText = queryEditText;
    this.personInfoList = personInfoList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable RoleManageViewModel viewModel);
}

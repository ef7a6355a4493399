/*
 * Abstract binding type for the my-message fragment layout. Each view with an id is exposed as a
 * final field, so callers can reach it without findViewById. A generated subclass locates the
 * views and passes them to the constructor, which stores each one once.
 */
package com.welretro.jointdist.notice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class NoticeFragmentMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final View accountView;

  /**
   * The included toolbar layout is held as a binding, not a view, so its own pending bindings and
   * lifecycle owner can be reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding appBarLayoutLl;

  @NonNull
  public final LinearLayout llQualityControl;

  @NonNull
  public final RecyclerView msgRv;

  @NonNull
  public final View newsLine;

  @NonNull
  public final LinearLayout newsLl;

  @NonNull
  public final TextView newsTv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvQualityControl;

  @NonNull
  public final View viewQualityControl;

  @NonNull
  public final LinearLayout warnLl;

  @NonNull
  public final TextView warnTv;

  @NonNull
  public final View warnView;

  public NoticeFragmentMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLl, TextView accountTv, View accountView,
      LayoutCommonToolbarBinding appBarLayoutLl, LinearLayout llQualityControl,
      RecyclerView msgRv, View newsLine, LinearLayout newsLl, TextView newsTv,
      SwipeRefreshLayout swipeLayout, LinearLayout tabLl, TextView tvQualityControl,
      View viewQualityControl, LinearLayout warnLl, TextView warnTv, View warnView) {
    // _localFieldCount tells the base class how many observed local fields to track. The subclass
    // passes 1, for the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLl = accountLl;
    this.accountTv = accountTv;
    this.accountView = accountView;
    this.appBarLayoutLl = appBarLayoutLl;
    this.llQualityControl = llQualityControl;
    this.msgRv = msgRv;
    this.newsLine = newsLine;
    this.newsLl = newsLl;
    this.newsTv = newsTv;
    this.swipeLayout = swipeLayout;
    this.tvQualityControl = tvQualityControl;
    this.viewQualityControl = viewQualityControl;
    this.warnLl = warnLl;
    this.warnTv = warnTv;
    this.warnView = warnView;
  }
}

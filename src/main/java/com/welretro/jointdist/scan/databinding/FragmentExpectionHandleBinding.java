/*
 * Abstract binding for a layout with a toolbar include, several filter and action buttons, a query
 * field, a refresh layout and a list. The constructor stores each view argument, most of them
 * under two names: a descriptive field and a field named after the view id, both pointing at the
 * same object. Parameter order must match the casts in the implementation's constructor, since the
 * arguments are positional.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearEditText;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentExpectionHandleBinding extends ViewDataBinding {
  /**
   * Several parameters (bottomTabCl, centerContentCl, linLayoutSearch, selectLl) are accepted but
   * not stored.
   */
    // Views under the names of their ids, as the screens read them.
  public final AppCompatCheckBox agreeUserProtocolAcb;
  /**
   * bottomTabCl, centerContentCl, linLayoutSearch and selectLl are stored only under these
   * id-named fields, with no descriptive counterpart.
   */
  public final ConstraintLayout bottomTabCl;
  public final AppCompatButton btnSearchWb;
  public final ConstraintLayout centerContentCl;
  public final ClearEditText cetQueryExpress;
  public final RecyclerView expectionHandleRy;
  public final Button ignoreBt;
  public final LinearLayoutCompat linLayoutSearch;
  public final Button modifyExpressBt;
  public final AppCompatImageView scanAci;
  /**
   * selectExpressBt, selectExpressTypeBt and selectTimeBt are three separate buttons, each also
   * reachable through a descriptive field declared below.
   */
  public final Button selectExpressBt;
  public final Button selectExpressTypeBt;
  public final LinearLayout selectLl;
  public final Button selectTimeBt;
  public final SwipeRefreshLayout swipeLayout;
  public final TextView totalExpectionNumTv;
  public final Button uploadAgainBt;

/**
 * Each id-named field and its descriptive twin share one view; for example btnSearch lands on both
 * searchButton and btnSearchWb, so a change made through either name shows through the other.
 */
public FragmentExpectionHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeProtocolCheckBox, ConstraintLayout bottomTabCl,
      AppCompatButton btnSearch, ConstraintLayout centerContentCl, ClearEditText cetQueryExpress,
      RecyclerView expectionHandleRy, Button ignoreBt, LayoutCommonToolbarBinding toolbar,
      LinearLayoutCompat linLayoutSearch, Button modifyExpressBt, AppCompatImageView scanAci,
      Button selectExpressBt, Button selectExpressTypeBt, LinearLayout selectLl,
      Button selectTimeBt, SwipeRefreshLayout swipeLayout, TextView totalExpectionNumTv,
      Button uploadAgainBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeProtocolCheckBox = agreeProtocolCheckBox;
    this.searchButton = btnSearch;
    this.queryEditText = cetQueryExpress;
    this.expectionRecyclerView = expectionHandleRy;
    this.ignoreButton = ignoreBt;
    // The toolbar argument is kept only as toolbar; it has no id-named alias.
    this.toolbar = toolbar;
    this.modifyExpressButton = modifyExpressBt;
    this.scanImageView = scanAci;
    this.selectExpressButton = selectExpressBt;
    this.selectExpressTypeButton = selectExpressTypeBt;
    this.selectTimeButton = selectTimeBt;
    this.swipeRefreshLayout = swipeLayout;
    this.totalExpectionNumText = totalExpectionNumTv;
    this.uploadAgainButton = uploadAgainBt;
    // Second pass: the same arguments again, under the id names the screens read.
    this.agreeUserProtocolAcb = agreeProtocolCheckBox;
    this.bottomTabCl = bottomTabCl;
    this.btnSearchWb = btnSearch;
    this.centerContentCl = centerContentCl;
    this.cetQueryExpress = cetQueryExpress;
    this.expectionHandleRy = expectionHandleRy;
    this.ignoreBt = ignoreBt;
    this.linLayoutSearch = linLayoutSearch;
    this.modifyExpressBt = modifyExpressBt;
    this.scanAci = scanAci;
    this.selectExpressBt = selectExpressBt;
    this.selectExpressTypeBt = selectExpressTypeBt;
    this.selectLl = selectLl;
    this.selectTimeBt = selectTimeBt;
    this.swipeLayout = swipeLayout;
    this.totalExpectionNumTv = totalExpectionNumTv;
    // All seventeen id-named fields are final and are each assigned exactly once here.
    this.uploadAgainBt = uploadAgainBt;
  }

  /**
   * 勾选同意条款
   */
  @NonNull
  public final AppCompatCheckBox agreeProtocolCheckBox;

  /**
   * 查询
   */
  @NonNull
  public final AppCompatButton searchButton;

  /**
   * 输入模块
   */
  @NonNull
  public final ClearEditText queryEditText;

  /**
   * 异常件数据
   */
  @NonNull
  public final RecyclerView expectionRecyclerView;

  /**
   * 勾选忽略
   */
  @NonNull
  public final Button ignoreButton;

  /**
   * The included toolbar binding, which the implementation observes as local field 0.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  /**
   * 修改
   */
  @NonNull
  public final Button modifyExpressButton;

  /**
   * 扫描
   */
  @NonNull
  public final AppCompatImageView scanImageView;

  /**
   * 按单号
   */
  @NonNull
  public final Button selectExpressButton;

  /**
   * 按异常类型
   */
  @NonNull
  public final Button selectExpressTypeButton;

  /**
   * 按异常时间
   */
  @NonNull
  public final Button selectTimeButton;

  /**
   * 刷新
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * 异常件数量
   */
  @NonNull
  public final TextView totalExpectionNumText;

  /**
   * 重新上传
   */
  @NonNull
  public final Button uploadAgainButton;
}

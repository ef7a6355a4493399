/*
 * Abstract binding for a layout with a checkbox, two buttons, a toolbar include, a count text and
 * a refreshable list. The constructor stores three arguments under both a descriptive name and an
 * id name, for example rcyQueExpress as expressRecyclerView and expQuestionRy; the rest keep one
 * field each.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.jointdist.scan.viewmodel.QuestionViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentExpressQuestionBinding extends ViewDataBinding {
  /**
   * Bindable so implementations can announce changes; it is written through the abstract
   * setClickListener.
   */
  @Bindable public View.OnClickListener mClickListener;

  /**
   * cornerTabcl is accepted but not stored.
   */
    // Views under the names of their ids, as the screens read them.
  public final ConstraintLayout bottomTabCl;
  public final RecyclerView expQuestionRy;
  public final TextView queNumTv;
  public final SwipeRefreshLayout swipeLayout;

/**
 * Arguments are positional, so the implementation's casts must follow this order, checkBox first
 * and refreshLayout last.
 */
public FragmentExpressQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout cornerTabcl, Button leftBt,
      Button rightBt, RecyclerView rcyQueExpress, LayoutCommonToolbarBinding toolbar,
      TextView titleText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.leftButton = leftBt;
    this.rightButton = rightBt;
    this.expressRecyclerView = rcyQueExpress;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    // cornerTabcl has no descriptive field and is reachable only as bottomTabCl.
    this.bottomTabCl = cornerTabcl;
    this.expQuestionRy = rcyQueExpress;
    this.queNumTv = titleText;
    this.swipeLayout = refreshLayout;
  }

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView expressRecyclerView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}

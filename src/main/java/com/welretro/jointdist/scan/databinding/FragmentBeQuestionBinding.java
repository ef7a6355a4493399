package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.jointdist.scan.viewmodel.QuestionViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Question list screen binding; the toolbar is an included layout with its own binding.
 */
public abstract class FragmentBeQuestionBinding extends ViewDataBinding {

  /**
   * Argument order must match the casts in the Impl constructor: list, toolbar, count text.
   */
    // Views under the names of their ids, as the screens read them.
  public final TextView queNumTv;

public FragmentBeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expressQueRcy, LayoutCommonToolbarBinding toolbar, TextView queNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressQueRcy = expressQueRcy;
    this.toolbar = toolbar;
    this.queNumText = queNumText;
    this.queNumTv = queNumText;
  }

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView expressQueRcy;
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView queNumText;

  /**
   * Implementations decide whether the view model is actually applied to views.
   */
  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);
}

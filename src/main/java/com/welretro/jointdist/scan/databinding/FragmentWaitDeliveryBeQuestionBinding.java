/*
 * Declares the typed view holder for the question screen layout: a check box, two buttons, a
 * question list, a count text, a bottom bar, an included toolbar binding and a bindable click
 * listener. The subclass maps the inflated views into this constructor and implements both
 * setters. Several views are kept under two field names that refer to the same object, so code can
 * use either name.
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

import com.welretro.jointdist.scan.viewmodel.QuestionViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentWaitDeliveryBeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final RecyclerView expQuestionList;

  /**
   * Holds the listener last passed to setClickListener; when bindings run, the subclass sets it on
   * the check box and on both buttons.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final TextView queNumText;

    // Views under the names of their ids, as the screens read them.
  public final ConstraintLayout bottomTabCl;
  public final RecyclerView expQuestionRy;
  public final TextView queNumTv;

public FragmentWaitDeliveryBeQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout bottomTabLayout,
      Button leftButton, Button rightButton, RecyclerView expQuestionList,
      LayoutCommonToolbarBinding toolbar, TextView queNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.expQuestionList = expQuestionList;
    this.toolbar = toolbar;
    this.queNumText = queNumText;
    // bottomTabLayout is stored only under its id name, while the other aliases share their
    // objects with the fields above.
    this.bottomTabCl = bottomTabLayout;
    this.expQuestionRy = expQuestionList;
    this.queNumTv = queNumText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);
}

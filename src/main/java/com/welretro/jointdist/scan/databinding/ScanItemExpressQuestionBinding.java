/*
 * Holds the eleven view references of an express question row: a checkbox, icons, text views and a
 * divider. All are final and fixed at construction. The two divider names point to the same view.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanItemExpressQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View deliverView;

  @NonNull
  public final ConstraintLayout rootLayout;

    // Views under the names of their ids, as the screens read them.
  public final AppCompatCheckBox expCheckAcb;
  public final View expDeliverView;
  public final ImageView expHasImgIv;
  public final AppCompatImageView expIconAiv;
  public final TextView expNameTv;
  public final ImageView expNextStepIv;
  public final TextView expTypeTv;
  public final TextView hasSignedTv;
  public final AppCompatTextView tvFail;

/**
 * Several parameters share a type: three TextViews (name, type, signed) and two ImageViews
 * (has-image, next-step). A caller that passes same-typed views out of order compiles but wires
 * the wrong view.
 */
public ScanItemExpressQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox expCheckAcb, View deliverView, ImageView expHasImgIv,
      AppCompatImageView expIconAiv, ConstraintLayout rootLayout, TextView expNameTv,
      ImageView expNextStepIv, TextView expTypeTv, TextView hasSignedTv, AppCompatTextView tvFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverView = deliverView;
    this.rootLayout = rootLayout;
    this.expCheckAcb = expCheckAcb;
    // Same object as deliverView.
    this.expDeliverView = deliverView;
    this.expHasImgIv = expHasImgIv;
    this.expIconAiv = expIconAiv;
    this.expNameTv = expNameTv;
    this.expNextStepIv = expNextStepIv;
    this.expTypeTv = expTypeTv;
    this.hasSignedTv = hasSignedTv;
    this.tvFail = tvFail;
  }
}

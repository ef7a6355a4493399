/*
 * Holds direct references to the views of a question row, so callers reach them without looking
 * them up by id. Every field is final and set once in the constructor.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanItemBeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View deliverLine;

  @NonNull
  public final ConstraintLayout rootLayout;

    // Views under the names of their ids, as the screens read them.
  public final View diliverLine;
  public final AppCompatImageView logoAiv;
  public final TextView nameTv;
  public final ImageView nextStepIv;
  public final TextView numTv;
  public final AppCompatTextView tvFailNum;

/**
 * Arguments must arrive in exactly this order. Swapping two views of the same type, such as nameTv
 * and numTv, would still compile but would bind the wrong view.
 */
public ScanItemBeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View deliverLine, ConstraintLayout rootLayout, AppCompatImageView logoAiv, TextView nameTv,
      ImageView nextStepIv, TextView numTv, AppCompatTextView tvFailNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLine = deliverLine;
    this.rootLayout = rootLayout;
    // Set from the same argument as deliverLine, so both names refer to one view object.
    this.diliverLine = deliverLine;
    this.logoAiv = logoAiv;
    this.nameTv = nameTv;
    this.nextStepIv = nextStepIv;
    this.numTv = numTv;
    this.tvFailNum = tvFailNum;
  }
}

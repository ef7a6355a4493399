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

  public ScanItemBeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View deliverLine, ConstraintLayout rootLayout, AppCompatImageView logoAiv, TextView nameTv,
      ImageView nextStepIv, TextView numTv, AppCompatTextView tvFailNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLine = deliverLine;
    this.rootLayout = rootLayout;
  }
}

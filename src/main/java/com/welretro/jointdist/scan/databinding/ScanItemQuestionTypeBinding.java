package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanItemQuestionTypeBinding extends ViewDataBinding {
  @NonNull
  public final View deliverLine;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ScanItemQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childTypeRv, View deliverLine, AppCompatCheckBox expandAiv,
      ConstraintLayout rootLayout, ImageView mustImgIv, ConstraintLayout parentTypeCl,
      TextView quesTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLine = deliverLine;
    this.rootLayout = rootLayout;
  }
}

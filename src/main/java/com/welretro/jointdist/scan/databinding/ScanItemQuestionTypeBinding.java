/*
 * Keeps the views of a question-type row as final fields: a header with text and an image, an
 * expand checkbox, a divider, and a RecyclerView for child types. Aliases give the divider a
 * second name.
 */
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

    // Views under the names of their ids, as the screens read them.
  public final RecyclerView childTypeRv;
  public final View diliverLine;
  public final AppCompatCheckBox expandAiv;
  public final ImageView mustImgIv;
  /**
   * parentTypeCl and rootLayout are both ConstraintLayouts, so their order in the constructor is
   * the only thing keeping them apart.
   */
  public final ConstraintLayout parentTypeCl;
  public final TextView quesTypeTv;

/**
 * The order must match the subclass call. The recycler comes first and the text view last.
 */
public ScanItemQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childTypeRv, View deliverLine, AppCompatCheckBox expandAiv,
      ConstraintLayout rootLayout, ImageView mustImgIv, ConstraintLayout parentTypeCl,
      TextView quesTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLine = deliverLine;
    this.rootLayout = rootLayout;
    this.childTypeRv = childTypeRv;
    // Same object as deliverLine.
    this.diliverLine = deliverLine;
    this.expandAiv = expandAiv;
    this.mustImgIv = mustImgIv;
    this.parentTypeCl = parentTypeCl;
    this.quesTypeTv = quesTypeTv;
  }
}

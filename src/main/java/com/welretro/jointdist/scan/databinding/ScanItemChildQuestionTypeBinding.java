/*
 * Keeps the child-type text view, the divider line and the root layout of a row as final fields,
 * set once in the constructor.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanItemChildQuestionTypeBinding extends ViewDataBinding {
  @NonNull
  public final View deliverLine;

  @NonNull
  public final ConstraintLayout rootLayout;

    // Views under the names of their ids, as the screens read them.
  public final TextView childTypeTv;
  public final View diliverLine;

public ScanItemChildQuestionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView childTypeTv, View deliverLine, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliverLine = deliverLine;
    this.rootLayout = rootLayout;
    this.childTypeTv = childTypeTv;
    // Same object as deliverLine, so the two names are interchangeable.
    this.diliverLine = deliverLine;
  }
}

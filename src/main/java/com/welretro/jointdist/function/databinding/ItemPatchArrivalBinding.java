/*
 * Abstract base for the patch-arrival item binding: the Impl subclass maps the views and calls
 * this constructor, which forwards component, root and field count to ViewDataBinding and exposes
 * line as a non-null field.
 */
package com.welretro.jointdist.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPatchArrivalBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  public ItemPatchArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkStatus, View line, RecyclerView recyclerView, AppCompatTextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }
}

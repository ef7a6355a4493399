/*
 * Wraps the standalone picker layout, whose root is a LinearLayout, in a ViewBinding. bind
 * searches for no children; it only checks the root for null and casts it.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;

public final class PickerViewAloneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickerViewAloneLayout;

  private PickerViewAloneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerViewAloneLayout) {
    this.rootView = rootView;
    this.pickerViewAloneLayout = pickerViewAloneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewAloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated LinearLayout, not parent, is what bind
    // receives. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.picker_view_alone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewAloneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pickerViewAloneLayout is the root itself, so the binding's two fields always point to the
    // same LinearLayout.
    LinearLayout pickerViewAlone = (LinearLayout) rootView;

    return new PickerViewAloneBinding((LinearLayout) rootView, pickerViewAlone);
  }
}

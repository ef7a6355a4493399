/*
 * Wraps the loading layout, whose root is a single ProgressBar, in a ViewBinding so getRoot hands
 * back that ProgressBar with its own type. Both inflate overloads end in bind, which only checks
 * for null and casts the root.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;

public final class LegoZrnLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LegoZrnLayoutLoadingViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LegoZrnLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegoZrnLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // call returns the inflated root, not parent. Attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.lego_zrn_layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegoZrnLayoutLoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ProgressBar.
    return new LegoZrnLayoutLoadingViewBinding((ProgressBar) rootView);
  }
}

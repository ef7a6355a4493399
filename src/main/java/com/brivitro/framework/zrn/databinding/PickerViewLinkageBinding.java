/*
 * Binds the linkage picker layout, a LinearLayout root with three LoopView children. bind finds
 * the three by id and returns a binding only when all are present. Otherwise it throws with the
 * missing id's resource name. Both inflate overloads pass the inflated root into that same bind.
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
import com.brivitro.framework.zrn.modules.picker.view.LoopView;

public final class PickerViewLinkageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopViewOne;

  @NonNull
  public final LoopView loopViewThree;

  @NonNull
  public final LoopView loopViewTwo;

  /**
   * The parameters take loopViewThree before loopViewTwo, matching the lookup order in bind.
   * Positional arguments here are therefore not in one-two-three order, and swapping them silently
   * mixes up the fields.
   */
  private PickerViewLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull LoopView loopViewOne, @NonNull LoopView loopViewThree,
      @NonNull LoopView loopViewTwo) {
    this.rootView = rootView;
    this.loopViewOne = loopViewOne;
    this.loopViewThree = loopViewThree;
    this.loopViewTwo = loopViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the LinearLayout itself rather than parent;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.picker_view_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewLinkageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with loopViewOne present and loopViewThree absent, the second check breaks out with
    // id set to R.id.loopViewThree, and loopViewTwo is never looked up.
    missingId: {
      id = R.id.loopViewOne;
      LoopView loopViewOne = rootView.findViewById(id);
      if (loopViewOne == null) {
        break missingId;
      }

      id = R.id.loopViewThree;
      LoopView loopViewThree = rootView.findViewById(id);
      if (loopViewThree == null) {
        break missingId;
      }

      id = R.id.loopViewTwo;
      LoopView loopViewTwo = rootView.findViewById(id);
      if (loopViewTwo == null) {
        break missingId;
      }

      return new PickerViewLinkageBinding((LinearLayout) rootView, loopViewOne,
          loopViewThree, loopViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the title bar layout: four LinearLayout rows, two ZRNTitleBarActionView
 * items and the title TextView, all under a ConstraintLayout root. Either inflate overload builds
 * the tree from the title bar layout and hands it to bind. bind resolves each child by id in a
 * fixed order and throws on the first one not found. The binding keeps the root and children in
 * final fields, so it stays tied to the one view tree it was built from.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.widget.ZRNTitleBarActionView;

public final class LegoZrnTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitleBarLeft;

  @NonNull
  public final LinearLayout llTitleBarRight;

  @NonNull
  public final ZRNTitleBarActionView tbvBack;

  @NonNull
  public final ZRNTitleBarActionView tbvMore;

  @NonNull
  public final TextView txtTitleBarTitle;

  private LegoZrnTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llTitleBarLeft,
      @NonNull LinearLayout llTitleBarRight, @NonNull ZRNTitleBarActionView tbvBack,
      @NonNull ZRNTitleBarActionView tbvMore, @NonNull TextView txtTitleBarTitle) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTitleBarLeft = llTitleBarLeft;
    this.llTitleBarRight = llTitleBarRight;
    this.tbvBack = tbvBack;
    this.tbvMore = tbvMore;
    this.txtTitleBarTitle = txtTitleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegoZrnTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is not attached. The caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegoZrnTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ConstraintLayout, which bind needs.
    // Attaching, when requested, happens only through the explicit addView.
    View root = inflater.inflate(R.layout.lego_zrn_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegoZrnTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break from any check leaves the failing id
    // for the message below. Lookups run in the order shown, so when several ids are absent, the
    // earliest one in this sequence (starting with ll_left) is the one reported.
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_left;
      LinearLayout llTitleBarLeft = rootView.findViewById(id);
      if (llTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_right;
      LinearLayout llTitleBarRight = rootView.findViewById(id);
      if (llTitleBarRight == null) {
        break missingId;
      }

      id = R.id.tbv_back;
      ZRNTitleBarActionView tbvBack = rootView.findViewById(id);
      if (tbvBack == null) {
        break missingId;
      }

      id = R.id.tbv_more;
      ZRNTitleBarActionView tbvMore = rootView.findViewById(id);
      if (tbvMore == null) {
        break missingId;
      }

      id = R.id.txt_title_bar_title;
      TextView txtTitleBarTitle = rootView.findViewById(id);
      if (txtTitleBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view of another type, even after
      // all seven children were found.
      return new LegoZrnTitleBarBinding((ConstraintLayout) rootView, llLeft, llRight, llTitleBarLeft,
          llTitleBarRight, tbvBack, tbvMore, txtTitleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

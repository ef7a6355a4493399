/*
 * Gives typed access to the image and text views of the lego_zrn_error_page layout. inflate builds
 * the layout detached, adds it to parent if asked, then calls bind, which finds the four required
 * children by id and throws naming the first one missing.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;

public final class LegoZrnErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNetError;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtNetError;

  @NonNull
  public final TextView txtReload;

  /**
   * Only bind calls this, once all four lookups returned non-null views.
   */
  private LegoZrnErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNetError, @NonNull TextView txtClose, @NonNull TextView txtNetError,
      @NonNull TextView txtReload) {
    this.rootView = rootView;
    this.imgNetError = imgNetError;
    this.txtClose = txtClose;
    this.txtNetError = txtNetError;
    this.txtReload = txtReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegoZrnErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegoZrnErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; with attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.lego_zrn_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegoZrnErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null one breaks out, leaving id set to that
    // view's id.
    missingId: {
      id = R.id.img_net_error;
      ImageView imgNetError = rootView.findViewById(id);
      if (imgNetError == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_net_error;
      TextView txtNetError = rootView.findViewById(id);
      if (txtNetError == null) {
        break missingId;
      }

      id = R.id.txt_reload;
      TextView txtReload = rootView.findViewById(id);
      if (txtReload == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups passed.
      return new LegoZrnErrorPageBinding((ConstraintLayout) rootView, imgNetError, txtClose,
          txtNetError, txtReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the lego_zrn_activity_zrn layout, including a content frame,
 * a title bar and error-page views. inflate creates the layout detached, attaches it to parent on
 * request and passes the root to bind. bind looks up each required child by id and builds the
 * binding only if all are present; otherwise it throws with the missing id's name. The root must
 * be a ConstraintLayout, since it is both cast for getRoot and exposed as clPageRoot.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;

public final class LegoZrnActivityZrnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clErrorPage;

  /**
   * Same object as the root view; it has no lookup of its own in bind.
   */
  @NonNull
  public final ConstraintLayout clPageRoot;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgNetError;

  @NonNull
  public final ImageView imgPopClose;

  @NonNull
  public final ZRNTitleBar titleBar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtNetError;

  @NonNull
  public final TextView txtReload;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private LegoZrnActivityZrnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clErrorPage, @NonNull ConstraintLayout clPageRoot,
      @NonNull FrameLayout flContent, @NonNull ImageView imgNetError,
      @NonNull ImageView imgPopClose, @NonNull ZRNTitleBar titleBar, @NonNull TextView txtClose,
      @NonNull TextView txtNetError, @NonNull TextView txtReload) {
    this.rootView = rootView;
    this.clErrorPage = clErrorPage;
    this.clPageRoot = clPageRoot;
    this.flContent = flContent;
    this.imgNetError = imgNetError;
    this.imgPopClose = imgPopClose;
    this.titleBar = titleBar;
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
  public static LegoZrnActivityZrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegoZrnActivityZrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the root instead of parent; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lego_zrn_activity_zrn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegoZrnActivityZrnBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_error_page;
      ConstraintLayout clErrorPage = rootView.findViewById(id);
      if (clErrorPage == null) {
        break missingId;
      }

      // Cast instead of found; a root of any other type throws ClassCastException here, before the
      // later lookups run.
      ConstraintLayout clPageRoot = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_net_error;
      ImageView imgNetError = rootView.findViewById(id);
      if (imgNetError == null) {
        break missingId;
      }

      id = R.id.img_pop_close;
      ImageView imgPopClose = rootView.findViewById(id);
      if (imgPopClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZRNTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      // Same cast as clPageRoot, so getRoot and clPageRoot return one view.
      return new LegoZrnActivityZrnBinding((ConstraintLayout) rootView, clErrorPage, clPageRoot,
          flContent, imgNetError, imgPopClose, titleBar, txtClose, txtNetError, txtReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id, in lookup order, that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

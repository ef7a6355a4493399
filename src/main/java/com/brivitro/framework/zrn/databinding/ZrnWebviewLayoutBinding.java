/*
 * Binds the web view layout: a FrameLayout root holding a webContainer FrameLayout and two
 * LinearLayouts named zrnWebLoadError and zrnWebLoading. Callers inflate it and get back a binding
 * whose fields are all resolved by bind. bind throws on the first id it cannot find among
 * webContainer, zrnWebLoadError and zrnWebLoading, checked in that order.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;

public final class ZrnWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout zrnWebLoadError;

  @NonNull
  public final LinearLayout zrnWebLoading;

  private ZrnWebviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull LinearLayout zrnWebLoadError,
      @NonNull LinearLayout zrnWebLoading) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.zrnWebLoadError = zrnWebLoadError;
    this.zrnWebLoading = zrnWebLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZrnWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given parent layout parameters nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZrnWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated FrameLayout itself, which bind expects.
    // Attaching, when requested, is done only by the addView that follows.
    View root = inflater.inflate(R.layout.zrn_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZrnWebviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.zrnWebLoadError;
      LinearLayout zrnWebLoadError = rootView.findViewById(id);
      if (zrnWebLoadError == null) {
        break missingId;
      }

      id = R.id.zrnWebLoading;
      LinearLayout zrnWebLoading = rootView.findViewById(id);
      if (zrnWebLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have already succeeded.
      return new ZrnWebviewLayoutBinding((FrameLayout) rootView, webContainer, zrnWebLoadError,
          zrnWebLoading);
    }
    // id holds whichever of the three ids failed, so the message points to that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

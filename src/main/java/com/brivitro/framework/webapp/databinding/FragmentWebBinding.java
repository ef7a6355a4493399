/*
 * Abstract binding base for the web fragment layout. It keeps the video frame and the web view
 * container as public final fields, set from the constructor.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout webViewContainer;

  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideo, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.webViewContainer = webViewContainer;
  }
}

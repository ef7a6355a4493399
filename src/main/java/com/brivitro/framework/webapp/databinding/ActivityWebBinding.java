/*
 * Abstract binding base for the web page layout. Of the five views passed in, only the close
 * button and the web view container frame are kept, as public final fields. The load, title and
 * error layouts are accepted but not stored.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivitro.framework.webapp.ui.error.WebErrorLayout;
import com.brivitro.framework.webapp.ui.load.WebLoadLayout;
import com.brivitro.framework.webapp.ui.title.WebNavigationBar;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flWebview;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, FrameLayout flWebview, WebLoadLayout loading, WebNavigationBar title,
      WebErrorLayout webError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.flWebview = flWebview;
  }
}

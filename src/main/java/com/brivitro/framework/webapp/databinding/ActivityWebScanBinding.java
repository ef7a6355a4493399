/*
 * Abstract binding base for the scan page. It keeps the scan frame and the title layout as fields
 * and declares the bindable hidden value. The subclass implements setHidden and uses the value to
 * show or hide the title.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.framework.webapp.toolbar.WebTitleLayout;

public abstract class ActivityWebScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebScan;

  @NonNull
  public final WebTitleLayout titleLayout;

  /**
   * Boxed, so it can be null; the subclass treats null as false.
   */
  @Bindable
  public Boolean mHidden;

  public ActivityWebScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebScan, WebTitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebScan = flWebScan;
    this.titleLayout = titleLayout;
  }

  public abstract void setHidden(@Nullable Boolean hidden);
}

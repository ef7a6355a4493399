/*
 * Holds the icon and message views of an empty-list layout together with the bindable message and
 * icon resource values, whose setters the subclass implements to refresh those two views.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView messageView;

  @Bindable
  public String message;

  /**
   * Boxed so it can be null before any resource id is set; the subclass turns it into a drawable.
   */
  @Bindable
  public Integer iconRes;

  public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setIconRes(@Nullable Integer iconRes);
}

/*
 * Exposes the search button, input field and scan icon of a search bar layout plus a bindable hint
 * string; the subclass implements setHint to put that hint into the input field.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.widget.ClearEditText;

public abstract class IncludeSearchBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView searchButton;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final AppCompatImageView scanIcon;

  @Bindable
  public String hint;

  /**
   * The ConstraintLayout argument is not kept as a field; only the three views above are stored.
   */
  public IncludeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView searchButton, ClearEditText searchInput, ConstraintLayout _tmpLayout,
      AppCompatImageView scanIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.scanIcon = scanIcon;
  }

  public abstract void setHint(@Nullable String hint);
}

/*
 * Abstract binding for the personal config button item. Of the three views it receives, it keeps
 * only the LinearLayout, as the public configRoot field.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPersonalConfigButtonBinding extends ViewDataBinding {

  /**
   * The Impl constructor fills this field from bindings[0], which is the layout's root view.
   */
  @NonNull
  public final LinearLayout configRoot;

  public ItemPersonalConfigButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView configIv, LinearLayout configRoot, TextView configTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configRoot = configRoot;
  }
}

/*
 * Holds the views of the version-info layout that code reaches directly: the action button, the
 * included toolbar's binding, a label and the version text. The constructor passes the root and
 * the observed-field count to the base class, then stores these views in final fields, so they
 * stay fixed for the binding's lifetime.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PersonalFragmentVersionInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;
  @NonNull
  public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView versionText;
  public PersonalFragmentVersionInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.Button actionButton,
        androidx.appcompat.widget.AppCompatImageView imageView,
        com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding,
        androidx.appcompat.widget.AppCompatImageView logoIconImageView,
        android.widget.TextView labelText,
        androidx.appcompat.widget.AppCompatTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.toolbarBinding = toolbarBinding;
    this.labelText = labelText;
    this.versionText = versionText;
  }
}

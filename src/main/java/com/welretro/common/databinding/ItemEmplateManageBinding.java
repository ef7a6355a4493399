/*
 * Keeps three views of a list row layout, a RecyclerView and two text views, as final fields so
 * callers reach them without lookups; no bindable values are declared.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemEmplateManageBinding extends ViewDataBinding {

  /**
   * The nested list inside the row; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  public ItemEmplateManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}

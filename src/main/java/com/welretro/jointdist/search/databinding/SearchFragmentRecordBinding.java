/*
 * Holds the record layout's single RecyclerView. It is assigned once in the constructor from the
 * view the subclass finds.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  public SearchFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }
}

/*
 * Holds typed references to a fragment layout's included tab-toolbar binding and its ViewPager2,
 * and passes the remaining setup to ViewDataBinding through the constructor.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welretro.lib_base.databinding.LayoutTablayoutToolbarBinding;

public abstract class FragmentCategoryNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTablayoutToolbarBinding tabToolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCategoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTablayoutToolbarBinding tabToolbarBinding, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabToolbarBinding = tabToolbarBinding;
    this.viewPager = viewPager;
  }
}

/*
 * Abstract binding that stores the included toolbar's binding as its one field and declares
 * setViewModel as the typed setter for the ExpressBrandViewModel variable.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentExpressInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  public FragmentExpressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonToolbarBinding toolbar, TabLayout tlBrand, ViewPager vpBranch) {
    // Passes the root and local field count up to ViewDataBinding before the toolbar field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ExpressBrandViewModel viewModel);
}

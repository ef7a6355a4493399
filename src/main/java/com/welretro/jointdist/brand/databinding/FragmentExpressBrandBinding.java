/*
 * Abstract binding whose final fields expose a ConstraintLayout, a RecyclerView, a TextView and
 * the included toolbar's binding; FragmentExpressBrandBindingImpl supplies them, and setViewModel
 * is the typed route for the ExpressBrandViewModel variable.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentExpressBrandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView expressBrandRy;

  @NonNull
  public final TextView expressBrandTipsTv;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  /**
   * The subclass passes slots 2, 4, 3 and 1 in this parameter order, so reordering here needs the
   * same change in its super call.
   */
  public FragmentExpressBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RecyclerView expressBrandRy, TextView expressBrandTipsTv,
      LayoutCommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.expressBrandRy = expressBrandRy;
    this.expressBrandTipsTv = expressBrandTipsTv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ExpressBrandViewModel viewModel);
}

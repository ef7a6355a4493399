/*
 * Typed binding for the main activity layout, exposing its root LinearLayout and its bottom
 * navigation bar as non-null fields.
 */
package com.welretro.jointdist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The first three arguments go straight to ViewDataBinding; the fragment container is accepted,
   * but only the root layout and bottom navigation are stored.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FragmentContainerView fragmentContainerView,
      BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
  }
}

/*
 * Exposes three clickable text views, a tab layout and a recycler view from a category fragment
 * layout, plus one bindable click listener. The listener is stored in this class, but subclasses
 * implement setClickListener, so it is they who mark it dirty and push it onto the views.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchFragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read back by getClickListener. Writing it through the subclass setter, rather than directly,
   * is what triggers the change notification and the rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public SearchFragmentCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView firstTextView, AppCompatTextView secondTextView,
      AppCompatTextView thirdTextView, TabLayout tabLayout, RecyclerView recyclerView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the listener, flag it dirty and request a rebind; the views receive
   * it only when the bindings next execute.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }
}

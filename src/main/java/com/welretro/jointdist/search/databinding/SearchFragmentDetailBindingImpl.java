/*
 * Binds a detail screen layout that has no binding expressions of its own. It maps thirteen views
 * and one included toolbar into fields, and a rebind does nothing but run the toolbar's pending
 * bindings. The dirty flags only signal that a rebind is owed; they never choose which views to
 * write.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welretro.jointdist.search.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class SearchFragmentDetailBindingImpl extends SearchFragmentDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 15 slots: 0 is the root, 1 is the toolbar binding, and 2 to 14 are the id-only views.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The toolbar include hangs under slot 0 and fills slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_basic_info, 2);
    sViewsWithIds.put(R.id.img_view_exp_company, 3);
    sViewsWithIds.put(R.id.tv_bill_code, 4);
    sViewsWithIds.put(R.id.tv_exp_company, 5);
    sViewsWithIds.put(R.id.tv_salesman, 6);
    sViewsWithIds.put(R.id.tv_scanner, 7);
    sViewsWithIds.put(R.id.tv_tip_type, 8);
    sViewsWithIds.put(R.id.tv_tip, 9);
    sViewsWithIds.put(R.id.sms_send_status_ll, 10);
    sViewsWithIds.put(R.id.sms_send_status_tv, 11);
    sViewsWithIds.put(R.id.send_mess_bt, 12);
    sViewsWithIds.put(R.id.tab_layout_record, 13);
    sViewsWithIds.put(R.id.vp_record, 14);
  }

  // bit 0: toolbar, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public SearchFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SearchFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A field count of 1 covers only the toolbar, at local id 0.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (LayoutCommonToolbarBinding) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (Button) bindings[12]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TabLayout) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (ViewPager2) bindings[14]
        );
    // Ties the toolbar into this binding's invalidation and rebind handling.
    setContainedBinding(this.toolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Nothing reads which bit is set, so any nonzero value just keeps hasPendingBindings
          // true until the rebind runs.
          mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, and the method returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so any LiveData it observes follows this screen's
    // lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means all properties changed
  private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 only marks a rebind as owed; executeBindings clears it without reading it.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, the flags are simply cleared before the work is handed to
      // the toolbar.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings only if it has pending work.
    executeBindingsOn(toolbar);
  }
}

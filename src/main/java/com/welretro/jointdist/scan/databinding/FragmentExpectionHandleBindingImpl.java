/*
 * Concrete binding for the layout declared by FragmentExpectionHandleBinding: it maps nineteen
 * slots, passes them to the base constructor, and ties the included toolbar's lifecycle,
 * invalidation and rebinding to its own. Both accepted variables are dropped, so the only binding
 * work is clearing flags and running the toolbar's pending bindings.
 */
package com.welretro.jointdist.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearEditText;
import com.welretro.jointdist.scan.R;
import com.welretro.jointdist.scan.viewmodel.ExpectionHandleViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class FragmentExpectionHandleBindingImpl extends FragmentExpectionHandleBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the toolbar include, and slots 2 to 18 the views listed below by
    // id.
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"layout_common_toolbar"}, new int[] {1}, new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_tab_cl, 2);
    sViewsWithIds.put(R.id.agree_user_protocol_acb, 3);
    sViewsWithIds.put(R.id.upload_again_bt, 4);
    sViewsWithIds.put(R.id.modify_express_bt, 5);
    sViewsWithIds.put(R.id.ignore_bt, 6);
    sViewsWithIds.put(R.id.swipeLayout, 7);
    sViewsWithIds.put(R.id.center_content_cl, 8);
    sViewsWithIds.put(R.id.lin_layout_search, 9);
    sViewsWithIds.put(R.id.scan_aci, 10);
    sViewsWithIds.put(R.id.cet_query_express, 11);
    sViewsWithIds.put(R.id.btn_search_wb, 12);
    sViewsWithIds.put(R.id.select_ll, 13);
    sViewsWithIds.put(R.id.select_time_bt, 14);
    sViewsWithIds.put(R.id.select_express_bt, 15);
    sViewsWithIds.put(R.id.select_express_type_bt, 16);
    sViewsWithIds.put(R.id.total_expection_num_tv, 17);
    sViewsWithIds.put(R.id.expection_handle_ry, 18);
  }

  /**
   * No initializer; the constructor sets it to -1 and invalidateAll then narrows it to 8.
   */
  public long mDirtyFlags;

  public FragmentExpectionHandleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentExpectionHandleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The casts pick slots in the base constructor's parameter order; for example
    // agree_user_protocol_acb is slot 3 and goes first, upload_again_bt is slot 4 and goes last.
    // localFieldCount 1 covers the toolbar.
    super(bindingComponent, root, 1, (AppCompatCheckBox) bindings[3], (ConstraintLayout) bindings[2], (AppCompatButton) bindings[12], (ConstraintLayout) bindings[8], (ClearEditText) bindings[11], (RecyclerView) bindings[18], (Button) bindings[6], (LayoutCommonToolbarBinding) bindings[1], (LinearLayoutCompat) bindings[9], (Button) bindings[5], (AppCompatImageView) bindings[10], (Button) bindings[15], (Button) bindings[16], (LinearLayout) bindings[13], (Button) bindings[14], (SwipeRefreshLayout) bindings[7], (TextView) bindings[17], (Button) bindings[4]);
    mDirtyFlags = -1;
    // Links the toolbar binding to this one as its container before the first invalidateAll.
    setContainedBinding(toolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 is the full-invalidate bit and onChangeToolbar adds bit 1; nothing reads either bit
      // except hasPendingBindings, which only checks for non-zero.
      mDirtyFlags = 8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work keeps this binding pending too, so a caller waiting on
    // hasPendingBindings also waits for the toolbar.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // both variables are accepted but not bound to any view
    if (26 == variableId) {
      View.OnClickListener clickListener = (View.OnClickListener) variable;
    } else if (38 == variableId) {
      ExpectionHandleViewModel viewModel = (ExpectionHandleViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include follows the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the toolbar, is the only observed field; any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
    // field id 0 stands for any property of the included toolbar
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the caller the change affects this binding and a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings after clearing the local flags, since no view here depends on a
    // variable.
    executeBindingsOn(toolbar);
  }
}

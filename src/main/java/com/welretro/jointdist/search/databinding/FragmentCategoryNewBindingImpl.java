/*
 * Connects the fragment layout to its views and keeps the nested toolbar binding in step with this
 * one. A static table puts the root's included toolbar in slot 1 and the pager id in slot 2, and
 * the constructor takes those slots from the array that mapBindings returns. Dirty flags in
 * mDirtyFlags record when a rebind is owed. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to the toolbar binding, so the two act as one unit.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.search.R;

public class FragmentCategoryNewBindingImpl extends FragmentCategoryNewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 the included toolbar and 2 the pager. This size must match the
    // count of 3 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Index 0 names the view that holds the include, which here is the root.
    sIncludes.setIncludes(0, 
            new String[] {"layout_tablayout_toolbar"},
            new int[] {1},
            new int[] { com.welretro.lib_base.R.layout.layout_tablayout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  public FragmentCategoryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the 3-entry slot array that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the nested toolbar binding, which is handled as local id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.welretro.lib_base.databinding.LayoutTablayoutToolbarBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // Marks this binding as the container of the toolbar binding, which links the nested binding
    // to this one.
    this.setContainedBinding(this.tabToolbarBinding);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit in the flag map below. Plain assignment drops any other
        // pending bits, because a full rebind covers them.
        mDirtyFlags = 0x2L;
    }
    // The nested toolbar is invalidated too, so both bindings rebind together.
    tabToolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding still counts as pending while the nested toolbar has work, even when this
    // binding's own flags are clear.
    if (tabToolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tabToolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar binding. Any other id reports no change.
        return onChangeTabToolbarBinding((com.welretro.lib_base.databinding.LayoutTablayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabToolbarBinding(com.welretro.lib_base.databinding.LayoutTablayoutToolbarBinding TabToolbarBinding, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true. Any other property id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // This layout binds no expressions of its own, so clearing the flags and executing the
        // nested toolbar is all the work there is.
        mDirtyFlags = 0;
    }
    executeBindingsOn(tabToolbarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tabToolbarBinding
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

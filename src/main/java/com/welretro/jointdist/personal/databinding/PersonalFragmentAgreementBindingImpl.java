/*
 * Concrete binding for the agreement screen, whose layout includes the common toolbar as a nested
 * binding. Construction maps four slots (the root, the included toolbar and two SettingViews),
 * registers the toolbar as a contained binding and invalidates both. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are each forwarded to the toolbar. A change reported
 * by the toolbar sets flag 0x1L here.
 */
package com.welretro.jointdist.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.personal.BR;
import com.welretro.jointdist.personal.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;
import com.welretro.lib_base.widget.SettingView;

public class PersonalFragmentAgreementBindingImpl extends PersonalFragmentAgreementBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized for 4 slots. setIncludes(0, ...) places the include under slot 0, the root, and
    // assigns slot 1 to the layout_common_toolbar include.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
    // Views with ids take slots 2 and 3, after the include, so item_service_terms is bindings[2]
    // and item_privacy_info is bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_service_terms, 2);
    sViewsWithIds.put(R.id.item_privacy_info, 3);
  }

  public PersonalFragmentAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PersonalFragmentAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the toolbar, which onFieldChange handles as
    // case 0. bindings[3] is passed as privacyInfo and bindings[2] as serviceTerms, matching the
    // slot table above.
    super(bindingComponent, root, 1
        , (LayoutCommonToolbarBinding) bindings[1]
        , (SettingView) bindings[3]
        , (SettingView) bindings[2]
        );
    // Registers the included toolbar binding as a child of this binding.
    setContainedBinding(this.toolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is this binding's own bit, one position above the toolbar's 0x1L bit. The toolbar
        // is invalidated as well, so both report pending work.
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
    // The toolbar is queried outside the synchronized block, so this binding's lock is not held
    // while the child is checked.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the toolbar follows the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs the toolbar's pending bindings after this binding's own flags have
    // been cleared.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the toolbar; any other id is not tracked and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // A change reported as BR._all sets bit 0x1L, which makes hasPendingBindings true. Any other
      // fieldId is ignored and returns false.
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
    flag mapping end*/
}

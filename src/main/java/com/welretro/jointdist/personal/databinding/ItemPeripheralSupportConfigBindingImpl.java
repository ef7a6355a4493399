/*
 * Concrete binding for the peripheral support config item, a layout with no bound variables. The
 * public constructor maps the view tree into a three-slot array (the root plus two views with ids)
 * and hands those views to the abstract parent. After that, the binding tracks one dirty bit,
 * which invalidateAll sets and executeBindings clears.
 */
package com.welretro.jointdist.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welretro.jointdist.personal.R;

public class ItemPeripheralSupportConfigBindingImpl extends ItemPeripheralSupportConfigBinding {

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, tv_operate_name is 1 and
   * chk_status is 2, which is why the constructor casts bindings[2] to the check box and
   * bindings[1] to the text view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_operate_name, 1);
    sViewsWithIds.put(R.id.chk_status, 2);
  }

  public ItemPeripheralSupportConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 equals the number of slots, the root plus the two ids above; null means the
    // layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemPeripheralSupportConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's layout tag is cleared first; setRootTag then associates this binding with the
    // root view.
    setRootTag(root);
    // Leaves the dirty bit set, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and ignores the value, since this layout binds nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No views are updated; clearing the bits is all that execution does, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

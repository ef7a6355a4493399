/*
 * Binds the call screen layout by mapping nine view ids to slots 1 to 9 of a bindings array, with
 * the root at slot 0. The flag mapping lists no variables, so invalidateAll only sets bit 0x1 and
 * requests a rebind, and executeBindings clears it. hasPendingBindings reports true whenever any
 * bit is set, including the all-ones starting value.
 */
package com.brivitro.framework.webapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivitro.framework.webapp.R;

public class ActivityPhoneCallBindingImpl extends ActivityPhoneCallBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_number, 1);
    sViewsWithIds.put(R.id.calling_status, 2);
    sViewsWithIds.put(R.id.phone_call_avater, 3);
    sViewsWithIds.put(R.id.calledPerson, 4);
    sViewsWithIds.put(R.id.bill_code, 5);
    sViewsWithIds.put(R.id.addr, 6);
    sViewsWithIds.put(R.id.call_button_layout, 7);
    sViewsWithIds.put(R.id.end_call, 8);
    sViewsWithIds.put(R.id.use_audio, 9);
  }

  public ActivityPhoneCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: the root at index 0 plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityPhoneCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example, addr
    // comes from slot 6 and phoneNumber from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[9]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tags the root with this binding before invalidateAll schedules the first pass.
    setRootTag(root);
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flag is cleared here; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

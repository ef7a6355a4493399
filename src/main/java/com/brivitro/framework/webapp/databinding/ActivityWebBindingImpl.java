/*
 * Binds the web page layout by mapping five view ids to slots 1 to 5 of a bindings array. It keeps
 * the root frame at slot 0 as mboundView0. The flag mapping lists no variables, so invalidateAll
 * only sets bit 0x1 and requests a rebind, and executeBindings resets the flag to zero.
 */
package com.brivitro.framework.webapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivitro.framework.webapp.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.fl_webview, 2);
    sViewsWithIds.put(R.id.webError, 3);
    sViewsWithIds.put(R.id.loading, 4);
    sViewsWithIds.put(R.id.close, 5);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root at index 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order; for example, close comes from slot
    // 5 and title from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (com.brivitro.framework.webapp.ui.load.WebLoadLayout) bindings[4]
        , (com.brivitro.framework.webapp.ui.title.WebNavigationBar) bindings[1]
        , (com.brivitro.framework.webapp.ui.error.WebErrorLayout) bindings[3]
        );
    // The root frame is kept in its own field, and its tag is cleared next.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
      // Reports true for any id without storing the value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared here; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

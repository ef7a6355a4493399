/*
 * Binds the scan layout and one variable, hidden, which controls whether the title layout is
 * shown. Only the scan frame is in the id table; mapBindings puts the title layout in slot 1.
 * setHidden marks bit 0x1 and requests a rebind. executeBindings copies and clears the flags, and
 * when bit 0x1 or 0x2 is set it makes the title GONE for true and VISIBLE for false or null.
 */
package com.brivitro.framework.webapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivitro.framework.webapp.R;

public class ActivityWebScanBindingImpl extends ActivityWebScanBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_web_scan, 2);
  }

  public ActivityWebScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root at 0, the title layout at 1 and the scan frame at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityWebScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.brivitro.framework.webapp.toolbar.WebTitleLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The title layout's tag is cleared here, alongside the root's tag above.
    this.titleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so either bit
        // updates the title.
        mDirtyFlags = 0x2L;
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
    // 12 is the id this binding uses for hidden, the same id it sends to notifyPropertyChanged;
    // any other id makes this return false.
    if (12 == variableId) {
      setHidden((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHidden(@Nullable Boolean Hidden) {
    this.mHidden = Hidden;
    synchronized(this) {
      // OR keeps any bits already pending, such as 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 12 are told before the rebind is requested.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setHidden that arrives while this
      // method runs sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hidden = mHidden;
    boolean androidxDatabindingViewDataBindingSafeUnboxHidden = false;
    int androidxDatabindingViewDataBindingSafeUnboxHiddenAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

    // Both the value and the visibility are computed only when bit 0x1 or 0x2 is set; otherwise
    // the title is left as it is.
    if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hidden)
                    androidxDatabindingViewDataBindingSafeUnboxHidden = androidx.databinding.ViewDataBinding.safeUnbox(hidden);
        if((dirtyFlags & 0x3L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxHidden) {
                    // These bits record the chosen branch in the local copy only.
                    dirtyFlags |= 0x8L;
          }
          else {
                    dirtyFlags |= 0x4L;
          }
        }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(hidden)) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                    androidxDatabindingViewDataBindingSafeUnboxHiddenAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // For example, after setHidden(true) the flags hold 0x1, so the title becomes GONE; after
    // setHidden(null) it becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        this.titleLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHiddenAndroidViewViewGONEAndroidViewViewVISIBLE);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hidden
      flag 1 (0x2L): null
      flag 2 (0x4L): safeUnbox(hidden) is false
      flag 3 (0x8L): safeUnbox(hidden) is true
    flag mapping end*/
}

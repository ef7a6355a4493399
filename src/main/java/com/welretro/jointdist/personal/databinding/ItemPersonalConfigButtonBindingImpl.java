/*
 * Concrete binding for the config button item, which has no bound variables. The view tree is
 * mapped into three slots (the root at 0, config_iv at 1 and config_tv at 2) and passed to the
 * parent. After that, only a single dirty bit is tracked.
 */
package com.welretro.jointdist.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welretro.jointdist.personal.R;

public class ItemPersonalConfigButtonBindingImpl extends ItemPersonalConfigButtonBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.config_iv, 1);
    sViewsWithIds.put(R.id.config_tv, 2);
  }

  public ItemPersonalConfigButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 covers the root plus the two ids in sViewsWithIds; null means there are no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemPersonalConfigButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Here the root is configRoot itself, so its tag is cleared through the field before
    // setRootTag runs.
    this.configRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, 0x1L, is the entire dirty state of this layout.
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
    // Accepts any id and ignores the value, because no variables are declared.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the bit without touching any view, so hasPendingBindings returns false
        // afterwards.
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

/*
 * Implements the SMS send screen's binding. A nullable visible flag shows or hides four views
 * together, and two included layouts, a toolbar and a template item, are bound as child bindings.
 * setVisible sets a dirty bit and schedules a rebind; executeBindings applies the visibility, then
 * runs any pending work in both children. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on the two children, keeping them in step with this binding.
 */
package com.welretro.jointdist.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.common.databinding.ItemEmplateManageBinding;
import com.welretro.common.util.EmojiEditText;
import com.welretro.jointdist.search.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class SearchFragmentCategorySmsSendBindingImpl extends SearchFragmentCategorySmsSendBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 14 binding slots. Each setIncludes call gives the parent slot, the include tag,
    // the slot the child binding fills and its layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The toolbar include sits under slot 0, the root, and its binding lands in slot 6.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {6},
        new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
    // The template item include sits under slot 1, the inner ConstraintLayout, and lands in slot
    // 7.
    sIncludes.setIncludes(1, 
        new String[] {"item_emplate_manage"},
        new int[] {7},
        new int[] {com.welretro.common.R.layout.item_emplate_manage});
    // Views with ids but no expressions take slots 8 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.save_config_bt, 8);
    sViewsWithIds.put(R.id.sms_module_view, 9);
    sViewsWithIds.put(R.id.sms_module_tv, 10);
    sViewsWithIds.put(R.id.line_view_1, 11);
    sViewsWithIds.put(R.id.tv_sms_limit_tips, 12);
    sViewsWithIds.put(R.id.express_list_rl, 13);
  }

  // bits 0-1: included bindings, bit 2: visible, bit 3: full rebind
  public long mDirtyFlags = -1L;

  public SearchFragmentCategorySmsSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SearchFragmentCategorySmsSendBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields: ids 0 and 1 are the included bindings that onFieldChange dispatches on.
    super(bindingComponent, root, 2
        , (EmojiEditText) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[2]
        , (RecyclerView) bindings[13]
        , (ItemEmplateManageBinding) bindings[7]
        , (LayoutCommonToolbarBinding) bindings[6]
        , (View) bindings[11]
        , (RecyclerView) bindings[5]
        , (Button) bindings[8]
        , (TextView) bindings[10]
        , (View) bindings[9]
        , (AppCompatTextView) bindings[12]
        );
    this.smsEditText.setTag(null);
    this.smsModuleText.setTag(null);
    this.topView.setTag(null);
    // Registers each child as contained, so it takes part in this binding's rebind and lifecycle
    // handling.
    setContainedBinding(this.emplateItem);
    setContainedBinding(this.toolbar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // The full-rebind bit 0x8 is in the 0xc mask, so the first executeBindings applies the
          // visibility even if setVisible was never called.
          mDirtyFlags = 0x8L;
    }
    // Invalidates both children as well, so a full rebind refreshes the toolbar and the template
    // item too.
    toolbar.invalidateAll();
    emplateItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after this binding's own flags, so pending work in either child also counts as
    // pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (emplateItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1: id of the visible variable
      if (1 == variableId) {
          // The cast throws ClassCastException if something other than a Boolean is passed for id
          // 1.
          setVisible((Boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      // Bit 0x4 is in the 0xc mask, so the next rebind reapplies the visibility to all four views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so each child can observe its own LiveData, which needs an owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
    emplateItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 match the two contained bindings; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmplateItem((ItemEmplateManageBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means all properties changed
  private boolean onChangeEmplateItem(ItemEmplateManageBinding EmplateItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // No mask in executeBindings tests bit 0x1 or 0x2, so a rebind started by a child change
          // only reaches the executeBindingsOn calls at the end.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    int visableVisibleGone = 0;

    // 0xc joins the visible bit 0x4 with the full-rebind bit 0x8; the child bits do not enter this
    // block.
    if ((dirtyFlags & 0xcL) != 0) {
      // read safeUnbox(visible)
      boolean visableVisibleGoneViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(visible);

      if ((dirtyFlags & 0xcL) != 0) {
        if (visableVisibleGoneViewVISIBLEViewGONE) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      // false or null gives View.GONE. Example: setVisible(null) sets 0x4, safeUnbox gives false,
      // and all four views drop out of the layout.
      visableVisibleGone = (visableVisibleGoneViewVISIBLEViewGONE) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // One value goes to all four views in the same pass, so they always show or hide together.
      this.smsEditText.setVisibility(visableVisibleGone);
      this.smsModuleText.setVisibility(visableVisibleGone);
      this.topView.setVisibility(visableVisibleGone);
      this.recyclerView.setVisibility(visableVisibleGone);
    }
    // The children run after this binding's own writes; each does work only if it has pending
    // bindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(emplateItem);
  }
}

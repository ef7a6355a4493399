/*
 * Binds the role info list layout, where one expression sets the toggle button's visibility from
 * mButtonVisible. setButtonVisible stores the value, sets dirty bit 0x8 and schedules a rebind,
 * and invalidateAll sets bit 0x10. executeBindings snapshots and clears mDirtyFlags, writes the
 * visibility when either bit under mask 0x18 is set, then runs the toolbar's bindings.
 * invalidateAll, hasPendingBindings, onFieldChange and setLifecycleOwner each also keep the
 * included toolbar binding in step.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.role_manage.R;

public class FragmentRoleInfoBindingImpl extends FragmentRoleInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, toggle button at 1, included toolbar at 2, and the four
        // id-mapped views at 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cet_query_express, 3);
        sViewsWithIds.put(R.id.btn_search_wb, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.person_info_ry, 6);
    }

    public FragmentRoleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRoleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.welretro.common.widget.ClearableEditText) bindings[3]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Slot 1 has no entry in sViewsWithIds, so the toggle button is found through the tag its
        // bound expression gives it; that tag is cleared once the view is captured.
        this.toggleButton.setTag(null);
        setContainedBinding(this.toolbarBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone makes executeBindings apply the visibility, because mask 0x18
                // covers it; with mButtonVisible still null, the first pass hides the toggle
                // button.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            // the click handler is only type-checked, nothing binds it
            android.view.View.OnClickListener clickHandler = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel) variable);
        }
        else if (3 == variableId) {
            // Id 3 is the same id that setButtonVisible passes to notifyPropertyChanged.
            setButtonVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonVisible(@Nullable java.lang.Boolean ButtonVisible) {
        this.mButtonVisible = ButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's observers that property 3 changed, and then schedules the rebind
        // that applies the new value.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel ViewModel) {
        // nothing in the layout is bound to the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while bindings are
            // applied sets its bit on the cleared field and gets another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean buttonVisible = mButtonVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxButtonVisible = false;
        int buttonVisibleViewVISIBLEViewGONE = 0;

        // For example, after setButtonVisible(true) the snapshot holds 0x8; 0x8 & 0x18 is
        // non-zero, safeUnbox gives true and the button becomes VISIBLE, while null or false gives
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible)
                androidxDatabindingViewDataBindingSafeUnboxButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible);
            // Marks the chosen branch in the local snapshot only, 0x40 for true and 0x20 for
            // false; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxButtonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible) ? View.VISIBLE : View.GONE
                buttonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // setVisibility runs only when bit 0x8 or 0x10 was set, so a pass triggered only by the
        // toolbar's bit 0x1 leaves the button as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toggleButton.setVisibility(buttonVisibleViewVISIBLEViewGONE);
        }
        // The toolbar's bindings run after the button is updated, so both are current when the
        // pass ends.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

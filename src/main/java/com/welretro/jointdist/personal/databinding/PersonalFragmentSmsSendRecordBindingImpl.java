/*
 * Binds the SMS send-record fragment layout and applies one bound value, the click listener, to
 * imgScan. Three dirty bits track the work: 0x1 is a toolbar change, 0x2 is a new listener, and
 * 0x4 is a full invalidate. setVariable and the toolbar's change callback set bits and request a
 * rebind. executeBindings copies and clears them, sets the listener only when 0x2 or 0x4 is
 * present, and then runs the toolbar's bindings.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalFragmentSmsSendRecordBindingImpl extends PersonalFragmentSmsSendRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The toolbar is included in the root at slot 2. Slot 1, imgScan, has no entry in the id
        // table because mapBindings finds it by the tag the layout gives views with binding
        // expressions.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.search, 3);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.clear_edit_keyword, 4);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.btn_search_wb, 5);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.recyclerView, 6);
    }

    public PersonalFragmentSmsSendRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentSmsSendRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 5 (btn_search_wb) becomes
        // searchButton and slot 4 becomes clearEditKeyword. The 1 counts the toolbar as the one
        // observed field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.welretro.common.widget.ClearEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // Clears the binding tag that mapBindings used to locate imgScan.
        this.imgScan.setTag(null);
        setContainedBinding(this.toolbarBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything, including the listener.
                mDirtyFlags = 0x4L;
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
        // Id 26 stores the listener, sets bit 0x2, notifies observers of property 26 and schedules
        // a rebind. Any other id returns false and changes nothing.
        if (26 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the toolbar's observed values follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        // A whole-binding change on the toolbar sets 0x1 and returns true so that a rebind is
        // scheduled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change made during binding from being
            // lost, because it sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x6 is 0x2 | 0x4, so a new listener or a full invalidate reapplies it. A toolbar-only
        // change gives 0x1 & 0x6 = 0 and skips it. The first pass, with all bits set, applies it
        // even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgScan.setOnClickListener(clickListener);
        }
        // The toolbar's pending bindings run at the end of this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

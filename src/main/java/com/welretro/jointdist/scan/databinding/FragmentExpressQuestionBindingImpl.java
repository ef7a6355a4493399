/*
 * Binds the express-question screen layout to its views and its included toolbar. The static
 * tables tell mapBindings where to put each view in a 9-slot array. The private constructor passes
 * those slots to the base class in a fixed argument order. Changes are tracked in the mDirtyFlags
 * bit mask: setClickListener sets 0x2, a whole-toolbar change sets 0x1 and invalidateAll resets
 * the mask to 0x8. executeBindings takes and clears the mask under the lock, applies the listener
 * to the checkbox and both buttons when 0x2 or 0x8 is set, and rebinds the toolbar on every call.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExpressQuestionBindingImpl extends FragmentExpressQuestionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices, so que_num_tv lands in slot 5 and is passed as the TextView
     * argument; slots 1 to 3, the checkbox and the two buttons, have no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.que_num_tv, 5);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.bottom_tab_cl, 6);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.swipeLayout, 7);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.exp_question_ry, 8);
    }

    public FragmentExpressQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExpressQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the toolbar, under local id 0 in onFieldChange.
        // The casts must follow the base constructor's parameter order, so bindings[6],
        // bottom_tab_cl, is the ConstraintLayout argument and bindings[3] the first Button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.checkBox.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of ORing into it, so earlier bits are dropped. 0x8 falls inside
     * executeBindings' 0xa test, so a full invalidation reapplies the click listener. The toolbar
     * keeps a separate mask, so it is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 26 or 38, so callers can tell this layout has no such
     * variable. A non-null value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null listener is accepted and is applied as it is, which clears the click handlers on the
     * three views at the next executeBindings.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.QuestionViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks bit 0x1 and reports a change; a single-field notice returns
     * false. Bit 0x1 lies outside the 0xa test, so a toolbar change does not reapply the listener.
     */
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.welretro.jointdist.scan.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared inside the lock, so a setter that runs during binding
        // sets bits for the next pass instead of being lost. Example: after setClickListener the
        // mask is 0x2, and 0x2 & 0xa is 0x2, so the listener is applied. After only a toolbar
        // change the mask is 0x1, and 0x1 & 0xa is 0, so the views are left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0xaL) != 0) {

            this.checkBox.setOnClickListener(clickListener);
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
    flag mapping end*/
}

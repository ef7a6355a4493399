/*
 * Connects the problem-detail layout to its views. It has 16 slots: slot 2 holds the included
 * toolbar binding, and slot 1, expressInfoAtv, is the only view whose state comes from a variable.
 * The dirty bits are 0x1 (toolbar changed), 0x2 (layoutVisible set) and 0x4 (full rebind).
 * setLayoutVisible stores the value, sets 0x2 and requests a pass. executeBindings takes and
 * clears the flags under a lock, sets the visibility of expressInfoAtv when 0x2 or 0x4 was set,
 * and then always runs the toolbar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the toolbar binding.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.search.R;

public class SearchFragmentProblemDetailBindingImpl extends SearchFragmentProblemDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the slot count. setIncludes(0, ...) states that the root, slot 0,
        // includes layout_common_toolbar, and that its binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_basic_info, 3);
        sViewsWithIds.put(R.id.img_view_exp_company, 4);
        sViewsWithIds.put(R.id.tv_bill_code, 5);
        sViewsWithIds.put(R.id.tv_exp_company, 6);
        sViewsWithIds.put(R.id.tv_salesman, 7);
        sViewsWithIds.put(R.id.tv_scanner, 8);
        sViewsWithIds.put(R.id.question_deliver_line, 9);
        sViewsWithIds.put(R.id.preoblem_type_atv, 10);
        sViewsWithIds.put(R.id.preoblem_desc_atv, 11);
        sViewsWithIds.put(R.id.problem_img_ryv, 12);
        sViewsWithIds.put(R.id.trajectory_vp, 13);
        sViewsWithIds.put(R.id.tab_layout_record, 14);
        sViewsWithIds.put(R.id.vp_record, 15);
    }

    public SearchFragmentProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root, the toolbar, expressInfoAtv and the 13 mapped ids in slots 3
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchFragmentProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the toolbar binding, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.expressInfoAtv.setTag(null);
        // Links the toolbar binding to this one as the binding that contains it.
        setContainedBinding(this.layoutCommonToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces all earlier flags rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its views are refreshed on the same request.
        layoutCommonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar still has bindings to run.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 is the same id that setLayoutVisible passes to notifyPropertyChanged.
        if (33 == variableId) {
            setLayoutVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutVisible(@Nullable Boolean LayoutVisible) {
        // The value is stored before the flag is set, so any pass triggered by the flag reads the
        // new value.
        this.mLayoutVisible = LayoutVisible;
        synchronized(this) {
            // OR keeps flags that are already pending, such as 0x4 from the constructor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings follow one lifecycle.
        layoutCommonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other local id returns false and marks
                // nothing.
                return onChangeLayoutCommonToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding LayoutCommonToolbar, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 keeps hasPendingBindings true until the next executeBindings
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only the all-properties change marks this binding dirty; a change to a single toolbar
        // property returns false here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called after this point sets
            // a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean layoutVisible = mLayoutVisible;
        int layoutVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLayoutVisible = false;

        // 0x6 is 0x2 or 0x4, so visibility is recomputed when layoutVisible changes or a full
        // rebind is pending. A toolbar-only change (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(layoutVisible)
                    androidxDatabindingViewDataBindingSafeUnboxLayoutVisible = androidx.databinding.ViewDataBinding.safeUnbox(layoutVisible);
                if((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox turns null into false, so an unset layoutVisible hides the view,
                    // the same as false.
                    if(androidxDatabindingViewDataBindingSafeUnboxLayoutVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(layoutVisible) ? View.VISIBLE : View.GONE
                    layoutVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, true gives VISIBLE, while false or null gives GONE, which also frees
            // the view's space.
            this.expressInfoAtv.setVisibility(layoutVisibleViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings on every pass, whatever flags this binding had.
        executeBindingsOn(layoutCommonToolbar);
    }
    // dirty flags: 0x1 toolbar binding changed, 0x2 layoutVisible changed, 0x4 full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

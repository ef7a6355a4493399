/*
 * Concrete binding for FragmentBranchesInfoDetailBinding's layout, built on a 33-slot array. The
 * static tables drive mapBindings, the constructor casts slots into the base fields, and one
 * lock-guarded dirty-flag word tracks pending work: invalidateAll and onChangeToolbar set bits,
 * hasPendingBindings reads them, and executeBindings clears them and rebinds the toolbar. Unlike
 * FragmentAddNextBranchBindingImpl, setVariable passes id 26 on to setClickListener. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the included toolbar binding.
 */
package com.welretro.jointdist.brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.brand.R;
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class FragmentBranchesInfoDetailBindingImpl extends FragmentBranchesInfoDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 33 must equal the count passed to mapBindings: slot 0 is the root, which holds the
        // toolbar include placed in slot 1, and slots 2 to 32 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Each id gets one slot, e.g. R.id.branch_head_et goes to slot 22, which the constructor
        // casts to EditText and passes as branchHeadEt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_ll, 2);
        sViewsWithIds.put(R.id.save_brand_info_bt, 3);
        sViewsWithIds.put(R.id.delete_brand_info_bt, 4);
        sViewsWithIds.put(R.id.info_sv, 5);
        sViewsWithIds.put(R.id.branche_first_view, 6);
        sViewsWithIds.put(R.id.branche_first_line, 7);
        sViewsWithIds.put(R.id.express_brand_code_tv, 8);
        sViewsWithIds.put(R.id.brand_code_tv, 9);
        sViewsWithIds.put(R.id.express_name_tv, 10);
        sViewsWithIds.put(R.id.branche_second_view, 11);
        sViewsWithIds.put(R.id.branches_code_field_tv, 12);
        sViewsWithIds.put(R.id.branches_code_et, 13);
        sViewsWithIds.put(R.id.below_branches_code_line, 14);
        sViewsWithIds.put(R.id.branches_name_field_tv, 15);
        sViewsWithIds.put(R.id.branches_name_et, 16);
        sViewsWithIds.put(R.id.below_phone_num_view, 17);
        sViewsWithIds.put(R.id.province_field_tv, 18);
        sViewsWithIds.put(R.id.province_et, 19);
        sViewsWithIds.put(R.id.below_province_view, 20);
        sViewsWithIds.put(R.id.branch_head_field_tv, 21);
        sViewsWithIds.put(R.id.branch_head_et, 22);
        sViewsWithIds.put(R.id.below_branch_head_view, 23);
        sViewsWithIds.put(R.id.contact_way_field_tv, 24);
        sViewsWithIds.put(R.id.contact_way_head_et, 25);
        sViewsWithIds.put(R.id.branche_third_view, 26);
        sViewsWithIds.put(R.id.branche_third_line, 27);
        sViewsWithIds.put(R.id.center_code_belong_code_tv, 28);
        sViewsWithIds.put(R.id.center_code_et, 29);
        sViewsWithIds.put(R.id.express_brand_tv, 30);
        sViewsWithIds.put(R.id.center_name_et, 31);
        sViewsWithIds.put(R.id.can_edit_scroll_view, 32);
    }

    /**
     * Public entry point: resolves the views by running mapBindings over root, then delegates to
     * the private constructor.
     */
    public FragmentBranchesInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentBranchesInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; observed slot 0 is the toolbar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (View) bindings[23]
            , (View) bindings[14]
            , (View) bindings[17]
            , (View) bindings[20]
            , (EditText) bindings[22]
            , (TextView) bindings[21]
            , (View) bindings[7]
            , (View) bindings[6]
            , (View) bindings[11]
            , (View) bindings[27]
            , (View) bindings[26]
            , (EditText) bindings[13]
            , (TextView) bindings[12]
            , (EditText) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (View) bindings[32]
            , (TextView) bindings[28]
            , (EditText) bindings[29]
            , (EditText) bindings[31]
            , (TextView) bindings[24]
            , (EditText) bindings[25]
            , (Button) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[30]
            , (TextView) bindings[10]
            , (LayoutCommonToolbarBinding) bindings[1]
            , (NestedScrollView) bindings[5]
            , (EditText) bindings[19]
            , (TextView) bindings[18]
            , (Button) bindings[3]
            );
        // Makes this the toolbar's container, so the toolbar's rebind requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x8 and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidating the toolbar makes a full rebind refresh the included layout.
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
        // Pending toolbar work also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 26 and 38 return false; a value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (26 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((ExpressBrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    }
    @Override
    public void setViewModel(@Nullable ExpressBrandViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller to schedule a rebind; other toolbar field ids change
     * nothing.
     */
    private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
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
        synchronized(this) {
            // Cleared under the lock before the pass, so changes arriving during it set bits again
            // for the next rebind.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

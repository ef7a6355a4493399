/*
 * Concrete binding for FragmentAddNextBranchBinding's layout. Static tables tell mapBindings where
 * each view lands in an 18-slot array, and the constructor casts those slots into the base fields.
 * One dirty-flag word, guarded by this object's lock, records pending work: invalidateAll and
 * onChangeToolbar set bits, hasPendingBindings reads them, and executeBindings clears them and
 * then rebinds the toolbar. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the included toolbar binding.
 */
package com.welretro.jointdist.brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.brand.R;
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class FragmentAddNextBranchBindingImpl extends FragmentAddNextBranchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 must equal the count passed to mapBindings; setIncludes(0, ...) records that
        // the root in slot 0 holds the toolbar layout, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Slots 2 to 17 are for views found by id, e.g. R.id.use_acb goes to slot 13, which the
        // constructor casts to AppCompatCheckBox and passes as useAcb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_page_fiest_view, 2);
        sViewsWithIds.put(R.id.code_field_tv, 3);
        sViewsWithIds.put(R.id.code_field_et, 4);
        sViewsWithIds.put(R.id.name_field_tv, 5);
        sViewsWithIds.put(R.id.name_field_et, 6);
        sViewsWithIds.put(R.id.unopen_page_phone_num_field_tv, 7);
        sViewsWithIds.put(R.id.brand_head_name_et, 8);
        sViewsWithIds.put(R.id.below_phone_num_view, 9);
        sViewsWithIds.put(R.id.palm_password_field_tv, 10);
        sViewsWithIds.put(R.id.head_phone_et, 11);
        sViewsWithIds.put(R.id.status_field_tv, 12);
        sViewsWithIds.put(R.id.use_acb, 13);
        sViewsWithIds.put(R.id.disable_acb, 14);
        sViewsWithIds.put(R.id.edit_brand_ll, 15);
        sViewsWithIds.put(R.id.save_brand_info_bt, 16);
        sViewsWithIds.put(R.id.delete_brand_info_bt, 17);
    }

    public FragmentAddNextBranchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentAddNextBranchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observed slot 0 is the toolbar binding, which onFieldChange dispatches
        // to onChangeToolbar.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (View) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (Button) bindings[17]
            , (AppCompatCheckBox) bindings[14]
            , (LinearLayout) bindings[15]
            , (EditText) bindings[11]
            , (LayoutCommonToolbarBinding) bindings[1]
            , (EditText) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (Button) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (AppCompatCheckBox) bindings[13]
            );
        // Makes this binding the toolbar's container, so the toolbar's rebind requests run through
        // this binding instead of being scheduled separately.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, replacing that with
        // 0x8 and queuing the first bind.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 26 and 38 are accepted; a value of the wrong type for either throws
        // ClassCastException, and any other id returns false without effect.
        if (26 == variableId) {
            // this layout binds no click listener; the value is only type-checked
            View.OnClickListener clickListener = (View.OnClickListener) variable;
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
    public void setViewModel(@Nullable ExpressBrandViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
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
     * A true return tells the caller a rebind is needed; other field ids from the toolbar are
     * ignored.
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
            // Clearing under the lock before the pass means a change arriving during it sets bits
            // again and is caught by the next rebind.
            mDirtyFlags = 0;
        }
        // Rebinds the contained toolbar within this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binding for fragment_sms_recharge: mapBindings fills 12 slots, with the root at 0, the included
 * toolbar at 1 and the id-mapped views at 2 to 11. The toolbar is the single observed field. Its
 * changes set dirty bit 0x1, invalidateAll sets 0x8, and executeBindings clears the bits and runs
 * only the toolbar's bindings.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.message_send.R;

public class FragmentSmsRechargeBindingImpl extends FragmentSmsRechargeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the root, one include and ten id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids and field names differ: sms_combo_ry in slot 6 becomes comboRecyclerView,
        // zfb_check_acb in slot 8 becomes zfbCheckBox, pay_bt in slot 9 becomes payButton, and
        // tv_agreement in slot 11 becomes agreementTextView.
        sViewsWithIds.put(R.id.sms_combo_cl, 2);
        sViewsWithIds.put(R.id.select_tv, 3);
        sViewsWithIds.put(R.id.now_price_tv, 4);
        sViewsWithIds.put(R.id.origin_price_tv, 5);
        sViewsWithIds.put(R.id.sms_combo_ry, 6);
        sViewsWithIds.put(R.id.zfb_iv, 7);
        sViewsWithIds.put(R.id.zfb_check_acb, 8);
        sViewsWithIds.put(R.id.pay_bt, 9);
        sViewsWithIds.put(R.id.agree_pay_acb, 10);
        sViewsWithIds.put(R.id.tv_agreement, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmsRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmsRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so agree_pay_acb from slot 10 comes
        // first and the toolbar from slot 1 comes second.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-bits-set initial flags with 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit; the toolbar is invalidated separately because it
                // keeps its own flags.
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
        // Also pending if the toolbar has bindings it has not yet executed.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // both variables are only type-checked, neither value is bound
        if (26 == variableId) {
            android.view.View.OnClickListener onClickView = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel viewModel = (com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel) variable;
        }
        else {
            // Unknown ids return false; a wrongly typed value for 26 or 38 throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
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
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binding for fragment_message_send: mapBindings fills 22 slots, with the root at 0, the included
 * common toolbar at 1 and the id-mapped views at 2 to 21, and the constructor hands them to
 * FragmentMessageSendBinding. The toolbar is the one observed child, local field 0. A change on it
 * sets dirty bit 0x1, invalidateAll sets 0x8, and executeBindings clears the bits and then runs
 * the toolbar's bindings.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.message_send.R;

public class FragmentMessageSendBindingImpl extends FragmentMessageSendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root, one include and twenty id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Inside the view at slot 0, the include tagged "layout_common_toolbar" is bound into slot
        // 1 using lib_base's toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each R.id maps to its slot; for example, R.id.recharge_bt lands in slot 5 and is passed
        // to the superclass as a Button.
        sViewsWithIds.put(R.id.msg_remain_cl, 2);
        sViewsWithIds.put(R.id.msg_remain_field_tv, 3);
        sViewsWithIds.put(R.id.sms_remain_num_tv, 4);
        sViewsWithIds.put(R.id.recharge_bt, 5);
        sViewsWithIds.put(R.id.msg_send_statistical_cl, 6);
        sViewsWithIds.put(R.id.msg_send_statistical_tv, 7);
        sViewsWithIds.put(R.id.msg_send_tip_tv, 8);
        sViewsWithIds.put(R.id.msg_send_statistical_ll, 9);
        sViewsWithIds.put(R.id.msg_total_ll, 10);
        sViewsWithIds.put(R.id.send_total_tv, 11);
        sViewsWithIds.put(R.id.msg_sucess_ll, 12);
        sViewsWithIds.put(R.id.send_sucess_tv, 13);
        sViewsWithIds.put(R.id.msg_sending_ll, 14);
        sViewsWithIds.put(R.id.sending_tv, 15);
        sViewsWithIds.put(R.id.msg_fail_ll, 16);
        sViewsWithIds.put(R.id.send_fail_tv, 17);
        sViewsWithIds.put(R.id.lin_setting_item, 18);
        sViewsWithIds.put(R.id.msg_send_record_sv, 19);
        sViewsWithIds.put(R.id.msg_recharge_record_sv, 20);
        sViewsWithIds.put(R.id.manage_template_sv, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar. Arguments follow the superclass parameter order,
        // not slot order, so bindings[18] comes second.
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.welretro.lib_base.widget.SettingView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (com.welretro.lib_base.widget.SettingView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.welretro.lib_base.widget.SettingView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so it is driven by this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-bits-set initial flags with 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; the toolbar keeps its own flags, so it is
                // invalidated separately.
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
        // Pending work in the toolbar counts as pending here too.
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
            // Unknown ids return false; for ids 26 and 38, a value of the wrong type throws
            // ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0, listed as "_all" in this module's BR lookup, sets bit 0x1 and returns
            // true so a rebind follows; other field ids are ignored.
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
            // Flags are cleared under the lock before the toolbar runs, so a change that arrives
            // meanwhile sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so only the toolbar's bindings run.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

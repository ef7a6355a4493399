/*
 * Binds the SMS send-record fragment layout: at construction it maps the inflated view tree into a
 * fixed slot array, passes the cast views to its base class, and registers the included toolbar as
 * a child binding. Its own binding pass updates no views; it clears mDirtyFlags and forwards to
 * the toolbar. Toolbar change notices set a bit in mDirtyFlags, and invalidateAll,
 * hasPendingBindings and executeBindings read or reset those bits under the object lock.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.message_send.BR;
import com.welretro.jointdist.message_send.R;
import com.welretro.jointdist.message_send.viewmodel.MessageSendViewModel;

public class FragmentSmsSendRecordBindingImpl extends FragmentSmsSendRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover the root (0), the toolbar include (1) and the fourteen id-bearing
        // views (2 to 15); this count must equal the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Each entry maps a view id to its slot; for example the view with id data_num_ll lands in
        // slot 5, which is the first view the private constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_time_tv, 2);
        sViewsWithIds.put(R.id.data_select_start_tv, 3);
        sViewsWithIds.put(R.id.data_select_end_tv, 4);
        sViewsWithIds.put(R.id.data_num_ll, 5);
        sViewsWithIds.put(R.id.msg_total_ll, 6);
        sViewsWithIds.put(R.id.total_num_tv, 7);
        sViewsWithIds.put(R.id.msg_sucess_ll, 8);
        sViewsWithIds.put(R.id.sucess_num_tv, 9);
        sViewsWithIds.put(R.id.msg_fail_ll, 10);
        sViewsWithIds.put(R.id.fail_num_tv, 11);
        sViewsWithIds.put(R.id.statistical_detail_field_tv, 12);
        sViewsWithIds.put(R.id.statistical_tab_ll, 13);
        sViewsWithIds.put(R.id.srf, 14);
        sViewsWithIds.put(R.id.sms_send_ry, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until its first executeBindings;
     * 0x1 marks a toolbar change and 0x8 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentSmsSendRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSmsSendRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the toolbar as local id 0. The casts
        // must follow the base constructor's parameter order, and a slot that holds a different
        // view type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the toolbar as a child so its rebinds and lifecycle owner follow this binding.
        setContainedBinding(layoutCommonToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the parent also invalidates the child, so both rebind in the same pass.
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
        // Pending work in the toolbar counts too, even when this binding's own flags are clear.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for ids 26 and 38 after the cast, so a value of the wrong type throws
        // ClassCastException while null passes; every other id returns false.
        boolean variableSet = true;
        // Only the variable's type is checked; no binding expression reads it.
        if (26 == variableId) {
            View.OnClickListener listener = (View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            MessageSendViewModel viewModel = (MessageSendViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the toolbar binding shares this binding's lifecycle.
        layoutCommonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding LayoutCommonToolbar, int fieldId) {
        // Only a whole-object change (BR._all) on the toolbar sets a bit; a change reported for a
        // single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the toolbar runs, so a change that arrives during its pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonToolbar);
    }
}

/*
 * Binds the SMS waybill send fragment layout in the same way as the record screen: mapBindings
 * fills a thirteen-slot array from the root, the private constructor casts each slot for the base
 * class, and the toolbar include is registered as a child binding. mDirtyFlags is the shared dirty
 * state; invalidateAll and toolbar notices set bits, hasPendingBindings reads them together with
 * the toolbar's state, and executeBindings clears them before running the toolbar pass.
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

public class FragmentSmsSendWaybillBindingImpl extends FragmentSmsSendWaybillBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: root in 0, toolbar include in 1 and eleven id-bearing views in 2 to 12;
        // mapBindings receives the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // For example all_select_acb maps to slot 9, which the private constructor casts to
        // AppCompatCheckBox and passes first to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_time_tv, 2);
        sViewsWithIds.put(R.id.select_start_tv, 3);
        sViewsWithIds.put(R.id.select_end_tv, 4);
        sViewsWithIds.put(R.id.state_select_ll, 5);
        sViewsWithIds.put(R.id.status_select_field_iv, 6);
        sViewsWithIds.put(R.id.status_select_iv, 7);
        sViewsWithIds.put(R.id.resend_cl, 8);
        sViewsWithIds.put(R.id.all_select_acb, 9);
        sViewsWithIds.put(R.id.resend_bt, 10);
        sViewsWithIds.put(R.id.send_list_srf, 11);
        sViewsWithIds.put(R.id.sms_send_list_ry, 12);
    }

    /**
     * All bits set means the binding is dirty before its first pass; 0x1 records a toolbar change
     * and 0x8 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentSmsSendWaybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSmsSendWaybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at id 0. Casts follow the base constructor's
        // parameter order, e.g. slot 8 (resend_cl) is cast to ConstraintLayout, and a mismatched
        // view type throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.Button) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Makes the toolbar a child binding so it rebinds and receives a lifecycle owner together
        // with this one.
        setContainedBinding(layoutCommonToolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well so both rebind together.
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
        // A pending toolbar rebind also counts as pending here.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 26 and 38 return true once the cast succeeds; a wrong type throws
        // ClassCastException, null is accepted, and any other id returns false.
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
        // The toolbar binding gets the same lifecycle owner as this one.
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
        // Only BR._all marks the toolbar dirty; a single-property change returns false without
        // touching the flags.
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
            // Clearing first means a toolbar change raised during the pass leaves a new bit set
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonToolbar);
    }
}

/*
 * Binds the ten views of an express question row. mapBindings fills ten slots: the root in slot 0
 * and nine views by id in slots 1 to 9. The constructor casts each slot to its widget type and
 * passes them in the parent's parameter order, then clears the root tag and invalidates. After
 * that the only state is one dirty bit, cleared by each executeBindings and set again by
 * invalidateAll.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class ScanItemExpressQuestionBindingImpl extends ScanItemExpressQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order here differs from the parent's parameter order. For example, exp_check_acb is
        // slot 8 but is the parent constructor's first view argument.
        sViewsWithIds.put(R.id.exp_icon_aiv, 1);
        sViewsWithIds.put(R.id.exp_name_tv, 2);
        sViewsWithIds.put(R.id.exp_next_step_iv, 3);
        sViewsWithIds.put(R.id.exp_has_img_iv, 4);
        sViewsWithIds.put(R.id.tv_fail, 5);
        sViewsWithIds.put(R.id.has_signed_tv, 6);
        sViewsWithIds.put(R.id.exp_type_tv, 7);
        sViewsWithIds.put(R.id.exp_check_acb, 8);
        sViewsWithIds.put(R.id.exp_deliver_view, 9);
    }

    public ScanItemExpressQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScanItemExpressQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the layout types: a view whose type differs from its cast, such as a
        // plain CheckBox in slot 8, would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag, the bit is assigned rather than OR-ed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that every write of mDirtyFlags shown here also takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this row, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The pass only clears the flag and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

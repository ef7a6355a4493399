/*
 * Binds four string variables of an edit dialog onto its two buttons and its clearable edit text.
 * Each setter stores a value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes a snapshot of the flags and clears them under the instance lock, then writes only
 * the views whose bit, or the full-rebind bit 0x10, is set. The constructor maps the inflated
 * views once and ends with invalidateAll, so the first pass writes every bound view.
 */
package com.welretro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretro.common.R;

public class DialogEditBindingImpl extends DialogEditBinding  {

    /**
     * Maps the layout ids of views that are found by id to their slots in the bindings array.
     * Slots 0 to 3 are left for the root and the three bound views whose tags the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.tmp_line, 6);
    }
    // one bit per variable, 0x10 requests a full rebind
    public long mDirtyFlags = -1L;

    public DialogEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 7 slots, indexes 0 to 6,
        // which the private constructor reads back by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 2 is passed first and slot 1 third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.welretro.common.widget.ClearableEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The tags on the bound views are cleared once mapping is done, after they have been used
        // to find those views.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.editText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes all four views even if no setter has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed in: 0x10 on its own makes every mask test in
                // executeBindings pass, because each mask includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the -1 start value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlisted ids return false, so the caller learns that the variable is not part of this
        // layout. A non-String value fails with a ClassCastException at the cast, while null
        // passes through.
        boolean variableSet = true;
        if (8 == variableId) {
            setEmployeeNum((String) variable);
        }
        else if (13 == variableId) {
            setMessage((String) variable);
        }
        else if (9 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.title = Hint;
        // The lock matches the one in executeBindings, so a bit set here is never wiped by that
        // method's reset.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The property id matches the id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEmployeeNum(@Nullable String EmployeeNum) {
        this.message = EmployeeNum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.employeeNum = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.hint = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing the flags in one locked step means a setter that runs
        // afterwards leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.String hint = this.hint;
        java.lang.String employeeNum = this.employeeNum;
        java.lang.String title = this.title;

        // Each mask pairs one variable bit with 0x10. After invalidateAll, dirtyFlags is 0x10 and
        // all four tests pass; if only bit 0x2 was set, only the 0x12 test passes.
        boolean tmpMessageNull0 = (dirtyFlags & 0x11L) != 0;

        boolean tmpMessageNull5 = (dirtyFlags & 0x12L) != (0);

        boolean tmpMessageNull3 = (dirtyFlags & 0x14L) != (0);

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, title);
        }
        if (tmpMessageNull0) {
            TextViewBindingAdapter.setText(this.confirmButton, message);
        }
        if (tmpMessageNull3) {
            TextViewBindingAdapter.setText(this.editText, employeeNum);
        }
        if (tmpMessageNull5) {
            // The hint is written with View.setHint directly, not through the binding adapter.
            this.editText.setHint(hint);
        }
    }
}

/*
 * Binds the employee number, phone number and password tip strings of a password-change dialog
 * onto three text views, and maps the dialog's other views by id. Values reach the fields through
 * two setters or inline in setVariable. Each path ORs in one dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them, then writes each view whose bit,
 * or the full-rebind bit 0x20, is set.
 */
package com.welretro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretro.common.R;

public class DialogModifyPasswordBindingImpl extends DialogModifyPasswordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 12 come from layout ids. Slots 1 to 3 hold the three bound views whose tags
        // the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.employee_num_field_tv, 4);
        sViewsWithIds.put(R.id.enter_password_tips_tv, 5);
        sViewsWithIds.put(R.id.phone_num_field_tv, 6);
        sViewsWithIds.put(R.id.password_et, 7);
        sViewsWithIds.put(R.id.send_vertify_abt, 8);
        sViewsWithIds.put(R.id.vertify_code_send_tv, 9);
        sViewsWithIds.put(R.id.deliver_line, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.tmp_line, 12);
    }
    // one bit per variable, 0x20 requests a full rebind
    public long mDirtyFlags = -1L;

    public DialogModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12, which the private constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve views are passed in the base constructor's parameter order, which is not slot
        // order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.passwordTipView.setTag(null);
        this.phoneNumView.setTag(null);
        this.employeeNumView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this one bit makes all three
                // views update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids handled: 8 for employee number, 10 for password tip and 6 for phone number;
        // 35 and 37 are also accepted. Other ids return false.
        boolean variableSet = true;
        if (8 == variableId) {
            setEmployeeNumText((String) variable);
        }
        else if (35 == variableId) {
            // accepted but not bound to any view
            String passwordPlaceHolderText = (String) variable;
        }
        else if (10 == variableId) {
            // Handled inline rather than through a setter, but with the same steps: store the
            // value, set bit 0x4, notify id 10 and request a rebind.
            this.passwordTipText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (37 == variableId) {
            // accepted but not bound to any view
            String phoneNumHintText = (String) variable;
        }
        else if (6 == variableId) {
            setPhoneNumText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which executeBindings tests with mask 0x30 to write phoneNumView.
     */
    @Override
    public void setPhoneNumText(@Nullable String phoneNumText) {
        this.phoneNumText = phoneNumText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which executeBindings tests with mask 0x21 to write employeeNumView.
     */
    @Override
    public void setEmployeeNumText(@Nullable String employeeNumText) {
        this.employeeNumText = employeeNumText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing together under the lock keeps any bit set afterwards for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employeeNumText = this.employeeNumText;
        java.lang.String passwordTipText = this.passwordTipText;
        java.lang.String phoneNumText = this.phoneNumText;

        // For example, after setPhoneNumText alone dirtyFlags is 0x10, so only the 0x30 test
        // passes and only the phone number view is rewritten.
        boolean tmpMessageNull0 = (dirtyFlags & 0x21L) != 0;

        boolean tmpMessageNull5 = (dirtyFlags & 0x24L) != (0);

        boolean tmpMessageNull3 = (dirtyFlags & 0x30L) != (0);

        if (tmpMessageNull3) {
            TextViewBindingAdapter.setText(this.phoneNumView, phoneNumText);
        }
        if (tmpMessageNull0) {
            TextViewBindingAdapter.setText(this.employeeNumView, employeeNumText);
        }
        if (tmpMessageNull5) {
            TextViewBindingAdapter.setText(this.passwordTipView, passwordTipText);
        }
    }
}

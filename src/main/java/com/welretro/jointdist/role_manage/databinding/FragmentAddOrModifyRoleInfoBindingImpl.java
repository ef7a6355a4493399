/*
 * Concrete binding for the add-or-modify role layout: it locates the views, keeps the three
 * Boolean variables and pushes them into the views. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, updates
 * only the views tied to the changed variables, and then runs the included toolbar's bindings. The
 * toolbar is the only observed field, and its change events also set a dirty bit. Every
 * read-modify-write of mDirtyFlags sits inside synchronized(this), so a setter's bit is not lost
 * while executeBindings clears the flags.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.role_manage.R;
import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel;

public class FragmentAddOrModifyRoleInfoBindingImpl extends FragmentAddOrModifyRoleInfoBinding {

    /**
     * The bindings array has 36 slots; the toolbar include is attached under the root in slot 0
     * and is placed in slot 14.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {14},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Views that have an id but no binding expression, mapped to slots 15 to 35; slots 0 to 13
        // hold the root and the views the binding writes to, found by tag during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_view_rl, 15);
        sViewsWithIds.put(R.id.name_field_tv, 16);
        sViewsWithIds.put(R.id.name_star, 17);
        sViewsWithIds.put(R.id.phone_num_field_tv, 18);
        sViewsWithIds.put(R.id.phone_diliver_line, 19);
        sViewsWithIds.put(R.id.password_field_tv, 20);
        sViewsWithIds.put(R.id.password_eyes_iv, 21);
        sViewsWithIds.put(R.id.second_ll, 22);
        sViewsWithIds.put(R.id.three_code_field_tv, 23);
        sViewsWithIds.put(R.id.three_code_view, 24);
        sViewsWithIds.put(R.id.roal_field_tv, 25);
        sViewsWithIds.put(R.id.select_roal_iv, 26);
        sViewsWithIds.put(R.id.roal_location_tv, 27);
        sViewsWithIds.put(R.id.below_roal_view, 28);
        sViewsWithIds.put(R.id.state_field_tv, 29);
        sViewsWithIds.put(R.id.below_status_view, 30);
        sViewsWithIds.put(R.id.modernists_field_tv, 31);
        sViewsWithIds.put(R.id.modernists_other_field_tv, 32);
        sViewsWithIds.put(R.id.save_person_bt, 33);
        sViewsWithIds.put(R.id.delete_person_bt, 34);
        sViewsWithIds.put(R.id.save_btn, 35);
    }

    public FragmentAddOrModifyRoleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[36] with the view, or the toolbar
        // binding, for each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAddOrModifyRoleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, with the toolbar at local field id 0; each cast
        // must match the object in that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.Button) bindings[34]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            );
        // Views found through binding tags have their tags cleared so the tag is free for other
        // use; the toolbar is instead registered as a child binding with setContainedBinding.
        this.personSectionView.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox.setTag(null);
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.nameEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.phoneNumEditText.setTag(null);
        this.accountLayout.setTag(null);
        this.threeCodeEditText.setTag(null);
        this.sixthCheckBox.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll marks everything
        // dirty so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone matches every mask tested in
                // executeBindings (0x42, 0x44, 0x60), so no other bit is needed.
                mDirtyFlags = 0x40L;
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
        // Pending work in the included toolbar counts as well, even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on property ID and returns false for an ID this layout does not take, so the
        // caller can tell the variable was not applied. A value of the wrong type throws
        // ClassCastException at the cast.
        if (17 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (16 == variableId) {
            setSmsRemainEnabled((Boolean) variable);
        }
        else if (26 == variableId) {
            // accepted but not used by any binding of this layout
            android.view.View.OnClickListener onClickView = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel) variable);
        }
        else if (5 == variableId) {
            setAddPersonMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            // Example: setEditable(true) sets bit 0x2, which the next executeBindings matches with
            // mask 0x42 to update the checkboxes, text fields and accountLayout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAddPersonMode(@Nullable Boolean AddPersonMode) {
        this.addPersonMode = AddPersonMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RoleManageViewModel ViewModel) {
    }
    @Override
    public void setSmsRemainEnabled(@Nullable Boolean smsRemainEnabled) {
        this.smsRemainEnabled = smsRemainEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field; changes on any other local field
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Only a change on field id 0, which InnerBrLookup names "_all", marks the toolbar bit;
        // returning true asks the library to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData its bindings read follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a setter running during this
        // method sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable = this.editable;
        java.lang.Boolean smsRemainEnabled = this.smsRemainEnabled;
        java.lang.Boolean addPersonMode = this.addPersonMode;
        boolean editableGetValue = false;
        int editableViewVISIBLEViewGONE = 0;
        boolean smsRemainEnabledGetValue = false;
        boolean addPersonModeGetValue = false;
        int addPersonModeViewVISIBLEViewGONE = 0;

        // Mask 0x42 is the editable bit or the all bit. safeUnbox turns null into false, so
        // editable null gives false and View.GONE for accountLayout.
        if ((dirtyFlags & 0x42L) != 0) {
                // read editable.getValue()
                editableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editable);
            if((dirtyFlags & 0x42L) != 0) {
                if(editableGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read editable.getValue() ? View.VISIBLE : View.GONE
                editableViewVISIBLEViewGONE = ((editableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x44 is the smsRemainEnabled bit or the all bit; only the enabled state of
        // phoneNumEditText depends on it.
        if ((dirtyFlags & 0x44L) != 0) {
                // read smsRemainEnabled.getValue()
                smsRemainEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(smsRemainEnabled);
            if((dirtyFlags & 0x44L) != 0) {
                if(smsRemainEnabledGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x60 is the addPersonMode bit or the all bit; for example, addPersonMode true gives
        // View.VISIBLE for personSectionView and contentLayout.
        if ((dirtyFlags & 0x60L) != 0) {
            // read addPersonMode.getValue()
            addPersonModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(addPersonMode);
            if((dirtyFlags & 0x60L) != 0) {
                if(addPersonModeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read addPersonMode.getValue() ? View.VISIBLE : View.GONE
                addPersonModeViewVISIBLEViewGONE = ((addPersonModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.personSectionView.setVisibility(addPersonModeViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(addPersonModeViewVISIBLEViewGONE);
        }
        // phoneNumEditText takes its focusable state from editable here but its enabled state from
        // smsRemainEnabled below, so both must be true before the phone field takes input.
        if ((dirtyFlags & 0x42L) != 0) {
            this.firstCheckBox.setClickable(editableGetValue);
            this.secondCheckBox.setClickable(editableGetValue);
            this.thirdCheckBox.setClickable(editableGetValue);
            this.fourthCheckBox.setClickable(editableGetValue);
            this.fifthCheckBox.setClickable(editableGetValue);
            this.nameEditText.setEnabled(editableGetValue);
            this.nameEditText.setFocusable(editableGetValue);
            this.passwordEditText.setEnabled(editableGetValue);
            this.passwordEditText.setFocusable(editableGetValue);
            this.phoneNumEditText.setFocusable(editableGetValue);
            this.accountLayout.setVisibility(editableViewVISIBLEViewGONE);
            this.threeCodeEditText.setEnabled(editableGetValue);
            this.threeCodeEditText.setFocusable(editableGetValue);
            this.sixthCheckBox.setClickable(editableGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.phoneNumEditText.setEnabled(smsRemainEnabledGetValue);
        }
        // The toolbar's pending bindings run after this layout's own views, on every call.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar, 0x2 editable, 0x4 smsRemainEnabled, 0x20 addPersonMode, 0x40 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

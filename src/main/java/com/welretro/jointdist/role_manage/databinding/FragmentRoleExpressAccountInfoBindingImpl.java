/*
 * Binds the express-account info fragment layout. The static tables map 48 view ids and one
 * included toolbar layout to slots in a 50-entry array, and the constructor casts those slots into
 * the base class's view fields. The lifecycle methods only keep the toolbar binding in step,
 * because no view here takes a value from an expression. invalidateAll and toolbar change
 * notifications set bits in mDirtyFlags. hasPendingBindings reads those bits and the toolbar's own
 * state, and executeBindings clears them and then runs the toolbar's pending bindings.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.role_manage.R;

public class FragmentRoleExpressAccountInfoBindingImpl extends FragmentRoleExpressAccountInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 50 slots are the root at 0, the included toolbar at 1 and the 48 id-mapped views at
        // 2 through 49; the public constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // The view in slot 0, the root, contains one include of the toolbar layout, and that
        // include's binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Each entry maps a resource id to the slot that mapBindings fills with the view carrying
        // that id; these slot numbers must match the bindings[] indices the private constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_sv, 2);
        sViewsWithIds.put(R.id.express_brand_logo_ic, 3);
        sViewsWithIds.put(R.id.express_brand_name_tv, 4);
        sViewsWithIds.put(R.id.express_brand_check_iv, 5);
        sViewsWithIds.put(R.id.status_text_tv, 6);
        sViewsWithIds.put(R.id.unopen_page_first_rl, 7);
        sViewsWithIds.put(R.id.employ_num_star, 8);
        sViewsWithIds.put(R.id.employee_num_field_tv, 9);
        sViewsWithIds.put(R.id.employee_num_et, 10);
        sViewsWithIds.put(R.id.employ_name_star, 11);
        sViewsWithIds.put(R.id.unopen_page_name_field_tv, 12);
        sViewsWithIds.put(R.id.unopen_page_name_et, 13);
        sViewsWithIds.put(R.id.below_name_view, 14);
        sViewsWithIds.put(R.id.password_star, 15);
        sViewsWithIds.put(R.id.unopen_page_password_field_tv, 16);
        sViewsWithIds.put(R.id.unopen_page_password_eyes_iv, 17);
        sViewsWithIds.put(R.id.password_enter_et, 18);
        sViewsWithIds.put(R.id.below_password_view, 19);
        sViewsWithIds.put(R.id.three_sections_code_star, 20);
        sViewsWithIds.put(R.id.three_sections_code_tv, 21);
        sViewsWithIds.put(R.id.three_sections_code_et, 22);
        sViewsWithIds.put(R.id.below_three_sections_code_view, 23);
        sViewsWithIds.put(R.id.branch_star, 24);
        sViewsWithIds.put(R.id.branches_belong_to_field_tv, 25);
        sViewsWithIds.put(R.id.branches_belong_to_et, 26);
        sViewsWithIds.put(R.id.below_branches_belong_to_view, 27);
        sViewsWithIds.put(R.id.device_star, 28);
        sViewsWithIds.put(R.id.equipment_num_field_tv, 29);
        sViewsWithIds.put(R.id.equipment_num_et, 30);
        sViewsWithIds.put(R.id.use_app_logo_ic, 31);
        sViewsWithIds.put(R.id.use_app_name_ic, 32);
        sViewsWithIds.put(R.id.unopen_page_second_rl, 33);
        sViewsWithIds.put(R.id.phone_star, 34);
        sViewsWithIds.put(R.id.unopen_page_phone_num_field_tv, 35);
        sViewsWithIds.put(R.id.unopen_page_phone_num_field_et, 36);
        sViewsWithIds.put(R.id.below_phone_num_view, 37);
        sViewsWithIds.put(R.id.device_password_star, 38);
        sViewsWithIds.put(R.id.palm_password_field_tv, 39);
        sViewsWithIds.put(R.id.palm_password_eyes_iv, 40);
        sViewsWithIds.put(R.id.palm_password_enter_et, 41);
        sViewsWithIds.put(R.id.below_palm_password_view, 42);
        sViewsWithIds.put(R.id.device_num_star, 43);
        sViewsWithIds.put(R.id.pda_device_field_tv, 44);
        sViewsWithIds.put(R.id.pda_device_et, 45);
        sViewsWithIds.put(R.id.edit_scroll_view, 46);
        sViewsWithIds.put(R.id.bottom_button_ll, 47);
        sViewsWithIds.put(R.id.verify_bt, 48);
        sViewsWithIds.put(R.id.save_employee_bt, 49);
    }

    public FragmentRoleExpressAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array to the private
        // constructor; building it inside the this(...) argument lets the array exist before
        // super() runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentRoleExpressAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, where field 0 is the toolbar handled in
        // onFieldChange; the views follow the order the base constructor declares, not slot order,
        // so slot 27 comes first.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Button) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[48]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding, so that its rebind requests are tied to this
        // binding.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits are dropped and only 0x8
                // remains, which is non-zero and keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh of this layout also refreshes the
        // included one.
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 26 and 38 and false for any other id, so callers can tell an
        // unknown variable from one that was set; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (26 == variableId) {
            // the click handler is only type-checked, nothing binds it
            android.view.View.OnClickListener clickHandler = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel ViewModel) {
        // nothing in the layout is bound to the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the only field counted in the constructor; any
                // other field id returns false and causes no rebind.
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1 and returns true to ask for a rebind; every other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads the flags here, so they are cleared without first taking a
            // snapshot.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, so the child is current when this
        // pass ends.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

package com.welretro.jointdist.personal.databinding;

import android.view.View;
import com.welretro.jointdist.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for personal_fragment_information.xml: the root at slot 0, then one slot per view in the order of the
 * parent constructor; views are found by their ids, the toolbar through its include.
 */
public class PersonalFragmentInformationBindingImpl extends PersonalFragmentInformationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_toolbar"},
            new int[] {3},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_logout, 1);
        sViewsWithIds.put(R.id.btn_modify_password, 2);
        sViewsWithIds.put(R.id.info_item_name, 4);
        sViewsWithIds.put(R.id.info_item_phone, 5);
    }

    public PersonalFragmentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalFragmentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[3]
            , (com.welretro.lib_base.widget.SettingView) bindings[4]
            , (com.welretro.lib_base.widget.SettingView) bindings[5]
            );
        setContainedBinding(this.commonToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // no BR ids are generated here: the variables are set through their setters
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.personal.viewmodel.PersonalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.btnLogout.setOnClickListener(mClickListener);
        this.btnModifyPassword.setOnClickListener(mClickListener);
        executeBindingsOn(commonToolbar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

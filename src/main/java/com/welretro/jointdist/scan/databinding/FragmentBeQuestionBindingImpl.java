/*
 * Concrete binding for the question list layout: it maps a root ConstraintLayout, an included
 * common toolbar, a count TextView and a RecyclerView, and keeps the toolbar's rebinds in step
 * with its own. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the toolbar binding, and toolbar changes arrive through onFieldChange as local field
 * 0. No view takes a value from a variable, so a rebind only clears the flags and rebinds the
 * toolbar.
 */
package com.welretro.jointdist.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.scan.R;
import com.welretro.jointdist.scan.viewmodel.QuestionViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class FragmentBeQuestionBindingImpl extends FragmentBeQuestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include inside view index 0 is stored at binding index 1 and uses the base library's
        // common toolbar layout; the four slots are 0 root, 1 toolbar, 2 count text, 3 list.
        sIncludes.setIncludes(0, new String[] {"layout_common_toolbar"}, new int[] {1}, new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.que_num_tv, 2);
        sViewsWithIds.put(R.id.express_que_rcy, 3);
    }

    public FragmentBeQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBeQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the toolbar binding, observed as localFieldId 0; the casts feed
        // bindings[3], [1] and [2] into the list, toolbar and count-text parameters.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidate, kept apart from the 0x1 toolbar-change bit set in
                // onChangeToolbar.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // both variables are accepted but not bound to any view
        if (26 == variableId) {
            android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            QuestionViewModel viewModel = (QuestionViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding receives the same owner as this binding.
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
    private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for any property of the included toolbar
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar runs, so a toolbar change that arrives during its
        // rebind leaves 0x1 set for the next pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the batch question-edit layout; its only binding work is keeping the included toolbar up
 * to date. The static tables put the root in slot 0, the toolbar binding in slot 1 and twelve
 * id-bearing views in slots 2 to 13 of a 14-slot array. The private constructor passes those slots
 * to the base class in its parameter order. mDirtyFlags records a toolbar-wide change as 0x1 and a
 * full invalidation as 0x8, but no single bit is ever read. hasPendingBindings only tests for
 * nonzero, and executeBindings just clears the mask and rebinds the toolbar.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQuestionEditBatchBindingImpl extends FragmentQuestionEditBatchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 must match the count given to mapBindings in the constructor and must exceed the
        // highest slot used, 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // The slot numbers decide which bindings index each view lands at; for example
        // batch_edit_list_rv is slot 13 and is cast first, as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.botom_cl, 2);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.que_type_rl, 3);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.que_type_text_tv, 4);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.select_type_iv, 5);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.problem_type_tv, 6);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.diliver_line, 7);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.que_sesc_et, 8);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.diliver_line_1, 9);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.sure_port_bt, 10);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.show_keybord_view, 11);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.que_total_num_tv, 12);
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.batch_edit_list_rv, 13);
    }

    public FragmentQuestionEditBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionEditBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar, observed as local id 0. bindings[7] and
        // bindings[9] are diliver_line and diliver_line_1, which the base class stores as the
        // first and second divider.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[10]
            );
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls toolbar.invalidateAll, which needs the field set
        // by the super call.
        invalidateAll();
    }

    /**
     * Resets the whole mask to 0x8 and forwards the invalidation to the toolbar, whose dirty state
     * is kept apart from this binding's.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for ids 26 and 38 and false for every other id; a non-null value of the wrong
     * type for 26 or 38 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // known variables are accepted but not used by this layout; only their type is checked
        if (26 == variableId) {
            android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.scan.viewmodel.QuestionViewModel viewModel = (com.welretro.jointdist.scan.viewmodel.QuestionViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner so the included toolbar observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Only BR._all counts as a change and sets 0x1; any single-field notice returns false and
     * leaves the mask unchanged.
     */
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.welretro.jointdist.scan.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view of this layout is set here, so clearing the mask under the lock is all the local
     * work; the toolbar is then asked to run its own pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}

/*
 * Concrete binding for the my-message fragment layout. The constructor resolves all 17 slots in
 * one mapBindings pass, passes them to the abstract parent, links the included toolbar binding and
 * marks everything dirty. mDirtyFlags is guarded by synchronizing on this. invalidateAll and
 * toolbar changes set its bits, hasPendingBindings reads them, and executeBindings clears them and
 * forwards work to the toolbar binding.
 */
package com.welretro.jointdist.notice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class NoticeFragmentMyMessageBindingImpl extends NoticeFragmentMyMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the array that mapBindings fills. Index 0 is the root, index 1 is the
        // toolbar included under it, and indexes 2 to 16 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.tab_ll, 2);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.ll_quality_control, 3);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.tv_quality_control, 4);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.view_quality_control, 5);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.warn_ll, 6);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.warn_tv, 7);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.warn_view, 8);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.account_ll, 9);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.account_tv, 10);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.account_view, 11);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.news_ll, 12);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.news_tv, 13);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.news_line, 14);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.swipeLayout, 15);
        sViewsWithIds.put(com.welretro.jointdist.notice.R.id.msg_rv, 16);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public NoticeFragmentMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NoticeFragmentMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Links the toolbar binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.appBarLayoutLl);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here and is kept apart from bit 0x1, which marks toolbar
                // changes. Any nonzero value means work is pending.
                mDirtyFlags = 0x8L;
        }
        appBarLayoutLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending here.
        if (appBarLayoutLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (25 == variableId) {
            android.view.View.OnClickListener onClick = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.notice.viewmodel.NoticeViewModel viewModel = (com.welretro.jointdist.notice.viewmodel.NoticeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayoutLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding. It is the only observed field, given the
                // count of 1 passed to the parent.
                return onChangeAppBarLayoutLl((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayoutLl(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding AppBarLayoutLl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is set under the lock so that it cannot race with executeBindings
                    // clearing the flags. Other field ids leave the flags alone and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding. A change that arrives during the forwarded
            // work sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayoutLl);
    }
}

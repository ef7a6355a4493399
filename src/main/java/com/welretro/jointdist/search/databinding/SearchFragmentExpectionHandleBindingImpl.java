/*
 * Connects the exception-handling layout's views to the typed fields of its superclass. The
 * connection happens once, when the views are found in the constructor. The layout has 18 slots:
 * slot 0 is the root ConstraintLayout, and slots 1 to 17 are the views listed in sViewsWithIds. No
 * view gets a value or listener from a variable, so executeBindings only clears the dirty flags.
 * The constructor ends with invalidateAll, which sets the single flag 0x4 and requests a pass.
 * setVariable accepts ids 26 and 38 but keeps neither value.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.search.R;

public class SearchFragmentExpectionHandleBindingImpl extends SearchFragmentExpectionHandleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to the slot in the bindings array that mapBindings fills, and the
        // private constructor reads those slots back. For example, R.id.ignore_bt goes to 5 and is
        // read as bindings[5] cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_tab_cl, 1);
        sViewsWithIds.put(R.id.agree_user_protocol_acb, 2);
        sViewsWithIds.put(R.id.upload_again_bt, 3);
        sViewsWithIds.put(R.id.modify_express_bt, 4);
        sViewsWithIds.put(R.id.ignore_bt, 5);
        sViewsWithIds.put(R.id.swipeLayout, 6);
        sViewsWithIds.put(R.id.center_content_cl, 7);
        sViewsWithIds.put(R.id.lin_layout_search, 8);
        sViewsWithIds.put(R.id.scan_aci, 9);
        sViewsWithIds.put(R.id.cet_query_express, 10);
        sViewsWithIds.put(R.id.btn_search_wb, 11);
        sViewsWithIds.put(R.id.select_ll, 12);
        sViewsWithIds.put(R.id.select_time_bt, 13);
        sViewsWithIds.put(R.id.select_express_bt, 14);
        sViewsWithIds.put(R.id.select_express_type_bt, 15);
        sViewsWithIds.put(R.id.total_expection_num_tv, 16);
        sViewsWithIds.put(R.id.expection_handle_ry, 17);
    }

    public SearchFragmentExpectionHandleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 18: one slot for the root plus the 17 mapped ids. The null argument
        // means the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SearchFragmentExpectionHandleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. Arguments follow the superclass parameter order, not slot order, so a wrong index
        // casts the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.welretro.common.widget.ClearEditText) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even though it binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full rebind covers every other flag, so earlier
                // flags are replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // both variables are accepted, but this layout binds neither of them
        if (26 == variableId) {
            // The cast still runs, so a value that is not an OnClickListener throws
            // ClassCastException even though it is then dropped.
            android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.search.viewmodel.CategoryListViewModel viewModel = (com.welretro.jointdist.search.viewmodel.CategoryListViewModel) variable;
        }
        else {
            // Returning false tells the caller this variable id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll means hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

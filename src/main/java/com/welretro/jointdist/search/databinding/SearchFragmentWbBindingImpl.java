/*
 * Connects the search layout in 7 slots. Slots 1 to 3 (title, icon and button) receive the click
 * listener, and slots 4 to 6 are found by id. setClickListener stores the listener, sets 0x1,
 * notifies id 26 and requests a pass. executeBindings takes and clears the flags under a lock and,
 * when 0x1 or 0x4 was set, gives the listener to all three views. setVariable sends id 26 to the
 * listener setter and id 38 to setViewModel.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.search.R;

public class SearchFragmentWbBindingImpl extends SearchFragmentWbBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_layout_search, 4);
        sViewsWithIds.put(R.id.clear_edit_keyword, 5);
        sViewsWithIds.put(R.id.recycler_search_result, 6);
    }

    public SearchFragmentWbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three views that take the listener, and the three ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SearchFragmentWbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.welretro.common.widget.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.searchButton.setTag(null);
        this.searchIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.searchTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and replaces any earlier flags.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            // Id 26 matches the id that setClickListener passes to notifyPropertyChanged.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            // Id 38 is accepted and returns true, although setViewModel keeps nothing.
            setViewModel((com.welretro.jointdist.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps flags that are already pending, such as 0x4 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // the view model is not bound by this layout
    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.search.viewmodel.SearchViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a listener set after this point
            // triggers its own later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 is 0x1 or 0x4. For example, after only invalidateAll the flags are 0x4, and 0x4 &
        // 0x5 is non-zero, so the views get the current listener. A null listener removes any
        // listener they had before.
        if ((dirtyFlags & 0x5L) != 0) {
            this.searchButton.setOnClickListener(clickListener);
            this.searchIcon.setOnClickListener(clickListener);
            this.searchTitle.setOnClickListener(clickListener);
        }
    }
    // dirty flags: 0x1 clickListener changed, 0x4 full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

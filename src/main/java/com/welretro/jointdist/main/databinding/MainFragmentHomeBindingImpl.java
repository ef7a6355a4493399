/*
 * Creates the home dashboard binding from an inflated tree: mapBindings fills a 14-slot array from
 * the id table, with the root at slot 0, and the private constructor casts each slot into the
 * parent's fields. Since the layout has no variables, observable fields or includes, the dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.welretro.jointdist.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.jointdist.main.R;
import com.youth.banner.Banner;

/**
 * Binding of main_fragment_home: the views are found by id; the layout binds no variables.
 */
public class MainFragmentHomeBindingImpl extends MainFragmentHomeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor; the root takes slot 0
        // without an entry here.
        sViewsWithIds.put(R.id.search_bg_view, 1);
        sViewsWithIds.put(R.id.right_scan_qiv, 2);
        sViewsWithIds.put(R.id.notice_aiv, 3);
        sViewsWithIds.put(R.id.have_notice_aiv, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.lin_layout_come, 6);
        sViewsWithIds.put(R.id.tv_come_count, 7);
        sViewsWithIds.put(R.id.lin_layout_dispatch, 8);
        sViewsWithIds.put(R.id.tv_dispatch_count, 9);
        sViewsWithIds.put(R.id.lin_layout_signed, 10);
        sViewsWithIds.put(R.id.tv_signed_count, 11);
        sViewsWithIds.put(R.id.home_button_rv, 12);
        sViewsWithIds.put(R.id.home_button_two_rv, 13);
    }

    /**
     * Starts at all ones and is assigned right after the super call, before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 views with ids; no include table is passed because the layout
        // has no include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MainFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) bindings[0], (View) bindings[1], (ImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (Banner) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8],
                (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11],
                (RecyclerView) bindings[12], (RecyclerView) bindings[13]);
        // Clears the root's layout tag once mapping has read it, before the binding is registered
        // on the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending; the lock pairs with the writes in invalidateAll
            // and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

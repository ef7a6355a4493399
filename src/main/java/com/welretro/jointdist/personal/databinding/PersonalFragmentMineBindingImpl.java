/*
 * Builds the personal_fragment_mine binding from an inflated root. mapBindings walks the view tree
 * and fills a nine-slot array, with the root in slot 0 and each id of sViewsWithIds in its own
 * slot from 1 to 8. The private constructor then casts those slots into the parent's fields. The
 * layout declares no variables or observables, so the dirty-flag methods only track whether a
 * rebind was requested, and executeBindings has nothing to write to the views.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;
import com.welretro.jointdist.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for personal_fragment_mine.xml: the root at slot 0, then one slot per view in the order of the
 * parent constructor; views are found by their ids, the toolbar through its include.
 */
public class PersonalFragmentMineBindingImpl extends PersonalFragmentMineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, and the numbers must match the cast positions in
        // the private constructor: R.id.phone_text goes to 6, so bindings[6] becomes phoneText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.admin_text, 1);
        sViewsWithIds.put(R.id.cdc_name_text, 2);
        sViewsWithIds.put(R.id.config_recycler_view, 3);
        sViewsWithIds.put(R.id.nickname_text, 4);
        sViewsWithIds.put(R.id.org_recycler_view, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.version_text, 7);
        sViewsWithIds.put(R.id.view_bg_information, 8);
    }

    public PersonalFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PersonalFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root in slot 0 must be a ConstraintLayout, or the cast above throws; its tag, read
        // during mapping, is cleared, and setRootTag then ties this binding to the root view.
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones at this point;
        // invalidateAll replaces that with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // no BR ids are generated here: the variables are set through their setters
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the web_view_activity_web binding from an inflated root. All three views, the toolbar
 * included, are found through the id table rather than an include table. The toolbar's binding is
 * therefore made by LayoutCommonToolbarBinding.bind on the found view while the parent
 * constructor's arguments are evaluated. That binding is not registered as contained, so
 * invalidateAll, hasPendingBindings and executeBindings here touch only this binding's own flag.
 */
package com.welretro.jointdist.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.smtt.sdk.WebView;
import com.welretro.jointdist.web.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Binding of web_view_activity_web: the views are found by id; the title bar is the included
 * common toolbar.
 */
public class WebViewActivityWebBindingImpl extends WebViewActivityWebBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the order in which the parent constructor takes its views; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.mWebView, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll leaves only bit 0.
     */
    private long mDirtyFlags = -1L;

    public WebViewActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WebViewActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, LayoutCommonToolbarBinding.bind((View) bindings[1]),
                (ProgressBar) bindings[2], (WebView) bindings[3]);
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Turns a layout resource id and the root view of an inflated layout into the matching binding for
 * the two web-module layouts. getDataBinder first maps the resource id to a local constant and
 * returns null for any id it does not know. It then requires the root's tag to name the same
 * layout, or it throws. getLayoutId does the reverse lookup from tag to resource id, and
 * collectDependencies adds the library's base-adapter mapper.
 */
package com.welretro.jointdist.web;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.web.databinding.DialogGeetestBindingImpl;
import com.welretro.jointdist.web.databinding.WebViewActivityWebBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the web module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because the lookup returns 0 for an unknown resource id.
     */
    private static final int LAYOUT_WEBVIEWACTIVITYWEB = 1;

    private static final int LAYOUT_DIALOGGEETEST = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity_web, LAYOUT_WEBVIEWACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_geetest, LAYOUT_DIALOGGEETEST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A web_view_activity_web id gives 1 and a dialog_geetest id gives 2; any other id gives 0
        // and skips straight to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_WEBVIEWACTIVITYWEB:
                    if ("layout/web_view_activity_web_0".equals(tag)) {
                        return new WebViewActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_activity_web is invalid. Received: " + tag);
                case LAYOUT_DIALOGGEETEST:
                    if ("layout/dialog_geetest_0".equals(tag)) {
                        return new DialogGeetestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_geetest is invalid. Received: " + tag);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled; this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/web_view_activity_web_0".equals(tag)) {
            return R.layout.web_view_activity_web;
        }
        if ("layout/dialog_geetest_0".equals(tag)) {
            return R.layout.dialog_geetest;
        }
        // Unknown tags give 0, and so does a null tag, because equals is false for null.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

/*
 * Resolves inflated login-module layouts to their binding classes, and translates binding ids to
 * names and layout tags to layout ids. getDataBinder turns a layout resource id into a small local
 * constant through layoutTypes, checks the root view's tag, and only then constructs
 * LoginActivityLoginBindingImpl. InnerLayoutIdLookup runs the reverse path, from tag string to
 * resource id. collectDependencies returns mappers from other modules, so lookups this class
 * cannot answer have somewhere else to go.
 */
package com.welretro.jointdist.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.login.databinding.LoginActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local index for the single layout this mapper handles. It must be nonzero because
     * SparseIntArray.get yields 0 for an unknown layout id, and both getDataBinder overloads treat
     * 0 as not belonging to this mapper.
     */
    private static final int LAYOUT_LOGINACTIVITYLOGIN = 1;

    public static final SparseIntArray layoutTypes;

    static {
        layoutTypes = new SparseIntArray(1);
        layoutTypes.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // A layout id not registered in layoutTypes gives 0 here, so the method falls through and
        // returns null instead of throwing.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOGINACTIVITYLOGIN: {
                    // The tag must match exactly, including the "_0" suffix; a registered layout
                    // whose root carries any other tag raises IllegalArgumentException rather than
                    // returning null.
                    if ("layout/login_activity_login_0".equals(tag)) {
                        return new LoginActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Null or empty arrays return null before any lookup; for a registered layout, only the
        // first view's tag is checked for presence.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from InnerLayoutIdLookup both give 0, the same unknown value
        // that getDataBinder tests for.
        if (tag == null) {
            return 0;
        }
        Integer localizedLayoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return localizedLayoutId == null ? 0 : localizedLayoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 16 yield null, because SparseArray.get returns null for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Fresh mapper instances and a fresh list are built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welretro.common.DataBinderMapperImpl());
        result.add(new com.welretro.lib_base.DataBinderMapperImpl());
        result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(17);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "cancel");
            sKeys.put(2, "confirm");
            sKeys.put(3, "editText");
            sKeys.put(4, "employeeNum");
            sKeys.put(5, "hideTitleBar");
            sKeys.put(6, "hint");
            sKeys.put(7, "imgId");
            sKeys.put(8, "jtmsg");
            sKeys.put(9, "message");
            sKeys.put(10, "msg");
            sKeys.put(11, "onClickView");
            sKeys.put(12, "smsRemain");
            sKeys.put(13, "subtitle");
            sKeys.put(14, "title");
            sKeys.put(15, "viewModel");
            sKeys.put(16, "ytmsg");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The only key is the same tag string that getDataBinder demands, so a tag accepted there
         * also resolves here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
        }
    }
}

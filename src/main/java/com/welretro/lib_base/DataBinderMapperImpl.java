/*
 * Turns a layout resource id and an inflated root view into the binding for one of three lib_base
 * layouts: base_fragment_layout, layout_common_toolbar and dialog_calendar. getDataBinder maps the
 * resource id to a local constant, then requires the root's tag to name the same layout.
 * getLayoutId and convertBrIdToString read tables held in two nested classes. The JVM initialises
 * those classes only on first use, so their HashMap and SparseArray are built on the first tag or
 * variable-name lookup. collectDependencies adds the base-adapter mapper.
 */
package com.welretro.lib_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.lib_base.databinding.BaseFragmentLayoutBindingImpl;
import com.welretro.lib_base.databinding.DialogCalendarBindingImpl;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of lib_base (the fragment container and the common toolbar) to
 * their binding classes, in the shape of the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_BASEFRAGMENTLAYOUT = 1;

    private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 2;

    private static final int LAYOUT_DIALOGCALENDAR = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_layout, LAYOUT_BASEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For example, the dialog_calendar resource id gives 3 and reaches the third case, while
        // an id from another module gives 0 and returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch: the lookup only yields 1 to 3, and any other value would
            // fall through to return null.
            switch (localizedLayoutId) {
                case LAYOUT_BASEFRAGMENTLAYOUT: {
                    if ("layout/base_fragment_layout_0".equals(tag)) {
                        return new BaseFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_layout is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTCOMMONTOOLBAR: {
                    if ("layout/layout_common_toolbar_0".equals(tag)) {
                        return new LayoutCommonToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCALENDAR: {
                    if ("layout/dialog_calendar_0".equals(tag)) {
                        return new DialogCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same as an unknown one.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when present, so a missing tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the catch-all variable.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            // The keys are the same root tags that getDataBinder checks, so the two places must
            // stay identical.
            sKeys.put("layout/base_fragment_layout_0", R.layout.base_fragment_layout);
            sKeys.put("layout/layout_common_toolbar_0", R.layout.layout_common_toolbar);
            sKeys.put("layout/dialog_calendar_0", R.layout.dialog_calendar);
        }
    }
}

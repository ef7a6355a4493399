/*
 * Lets the data-binding library find the home screen's binding: getDataBinder turns a layout id
 * into a new MainFragmentHomeBindingImpl after checking the root's tag, and getLayoutId does the
 * reverse lookup from a tag. Other layouts get null or 0, which leaves them to the mappers
 * returned by collectDependencies.
 */
package com.welretro.jointdist.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.main.databinding.MainFragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the home module's data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts at 1 because SparseIntArray.get returns 0 for an unknown layout id, which must not
     * match.
     */
    private static final int LAYOUT_MAINFRAGMENTHOME = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_MAINFRAGMENTHOME) {
            Object tag = view.getTag();
            // The root must carry exactly this tag; any other value, null included, throws instead
            // of building a binding.
            if ("layout/main_fragment_home_0".equals(tag)) {
                return new MainFragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts whose root spans several views are not handled by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown tag gives 0.
        return "layout/main_fragment_home_0".equals(tag) ? R.layout.main_fragment_home : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Chains in the base adapters' mapper so its layouts and ids are resolved as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

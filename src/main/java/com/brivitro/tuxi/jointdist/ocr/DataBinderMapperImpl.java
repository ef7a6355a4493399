/*
 * Maps layout ids and binding-property ids to binding objects and names, and lists four other
 * mappers that are consulted as dependencies. Both getDataBinder overloads check the layout id
 * against an internal table. That table is empty here, so neither overload ever builds a binding.
 * Property names come from InnerBrLookup, and layout ids come from tag strings through
 * InnerLayoutIdLookup.
 */
package com.brivitro.tuxi.jointdist.ocr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built with capacity 0 and never filled in the shown code, so get() yields the SparseIntArray
   * default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the lookup always gives 0 here, this branch is skipped and the method falls through
    // to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 rather than a map lookup, and 0 is also the result for any tag missing
    // from sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, which keeps an absent key from causing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id not put into sKeys; only ids 0 to 14 have names.
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerBrLookup {
    /**
     * Holds 15 entries, keys 0 to 14, each paired with a property name. These ids are independent
     * of the numbers in BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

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
      sKeys.put(11, "smsRemain");
      sKeys.put(12, "subtitle");
      sKeys.put(13, "title");
      sKeys.put(14, "ytmsg");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Starts empty and no entries are added, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}

/*
 * Resolves binding classes for the brand module's eight layouts and names the mappers of the
 * modules it depends on. getDataBinder looks the resource id up in layoutIdLookup to get a number
 * from 1 to 8, checks the root view's tag against the one string accepted for that layout and
 * constructs the matching binding. getLayoutId reverses the path, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding property ids through InnerBrLookup, whose
 * numbering differs from the app module's table. The tables are filled in static initializers and
 * only read by the methods shown.
 */
package com.welretro.jointdist.brand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.brand.databinding.ExpressBrandActivityExpressBrandBindingImpl;
import com.welretro.jointdist.brand.databinding.FragmentAddNextBranchBindingImpl;
import com.welretro.jointdist.brand.databinding.FragmentBranchesInfoDetailBindingImpl;
import com.welretro.jointdist.brand.databinding.FragmentExpressBrandBindingImpl;
import com.welretro.jointdist.brand.databinding.FragmentExpressInfoBindingImpl;
import com.welretro.jointdist.brand.databinding.FragmentNextBranchBindingImpl;
import com.welretro.jointdist.brand.databinding.ItemExpressBrandBindingImpl;
import com.welretro.jointdist.brand.databinding.ItemNextBranchInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 8 for the eight layouts; the local numbers run 1 to 8 in alphabetical order of layout
   * name, and an id never added reads back as 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(8);

  static {
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.express_brand_activity_express_brand, 1);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.fragment_add_next_branch, 2);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.fragment_branches_info_detail, 3);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.fragment_express_brand, 4);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.fragment_express_info, 5);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.fragment_next_branch, 6);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.item_express_brand, 7);
    layoutIdLookup.put(com.welretro.jointdist.brand.R.layout.item_next_branch_info, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Any resource id outside this module gives 0 and skips straight to the null return, so an
    // unknown layout yields null, not an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to exactly one string; for example
      // R.layout.fragment_express_info gives 5, and a view tagged "layout/fragment_express_info_0"
      // gets a FragmentExpressInfoBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/express_brand_activity_express_brand_0".equals(tag)) {
            return new ExpressBrandActivityExpressBrandBindingImpl(component, view);
          }
          // A mismatch for a known layout throws instead of returning null, and the message
          // carries the tag actually found; the same holds for every case below.
          throw new IllegalArgumentException("The tag for express_brand_activity_express_brand is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_add_next_branch_0".equals(tag)) {
            return new FragmentAddNextBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_next_branch is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_branches_info_detail_0".equals(tag)) {
            return new FragmentBranchesInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_branches_info_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_express_brand_0".equals(tag)) {
            return new FragmentExpressBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_brand is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_express_info_0".equals(tag)) {
            return new FragmentExpressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_next_branch_0".equals(tag)) {
            return new FragmentNextBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_next_branch is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_express_brand_0".equals(tag)) {
            return new ItemExpressBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_brand is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_next_branch_info_0".equals(tag)) {
            return new ItemNextBranchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_next_branch_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layout ids this module knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After that check the method returns null for every layout id, known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent tag comes back from HashMap.get as null and is turned into 0 here, so callers test
    // for 0, never for null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 16; here 14 gives "title", while the app module's table
    // holds the same name at 37, so a number from one table does not carry over to the other.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers, all of which also appear in the app module's list of nineteen; the list is
    // built anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Seventeen names numbered 0 to 16, alphabetical after "_all" at 0.
     */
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
     * Keys are the same tag strings tested in getDataBinder, each mapped back to its R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/express_brand_activity_express_brand_0", com.welretro.jointdist.brand.R.layout.express_brand_activity_express_brand);
      sKeys.put("layout/fragment_add_next_branch_0", com.welretro.jointdist.brand.R.layout.fragment_add_next_branch);
      sKeys.put("layout/fragment_branches_info_detail_0", com.welretro.jointdist.brand.R.layout.fragment_branches_info_detail);
      sKeys.put("layout/fragment_express_brand_0", com.welretro.jointdist.brand.R.layout.fragment_express_brand);
      sKeys.put("layout/fragment_express_info_0", com.welretro.jointdist.brand.R.layout.fragment_express_info);
      sKeys.put("layout/fragment_next_branch_0", com.welretro.jointdist.brand.R.layout.fragment_next_branch);
      sKeys.put("layout/item_express_brand_0", com.welretro.jointdist.brand.R.layout.item_express_brand);
      sKeys.put("layout/item_next_branch_info_0", com.welretro.jointdist.brand.R.layout.item_next_branch_info);
    }
  }
}

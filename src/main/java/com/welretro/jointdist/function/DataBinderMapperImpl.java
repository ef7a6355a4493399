/*
 * Resolves this module's nine data-binding layouts to their binding classes and answers the
 * reverse lookups the data binding runtime asks for. A layout resource id is first turned into a
 * local number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching Impl is built. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies lists the mappers
 * of the libraries this module builds on so the runtime can consult them as well.
 */
package com.welretro.jointdist.function;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.function.databinding.ActivityFunctionConfigBindingImpl;
import com.welretro.jointdist.function.databinding.FragmentFunctionConfigBindingImpl;
import com.welretro.jointdist.function.databinding.FragmentMainConfigBindingImpl;
import com.welretro.jointdist.function.databinding.FragmentPatchArrivalBindingImpl;
import com.welretro.jointdist.function.databinding.FragmentSendSomeoneElseBindingImpl;
import com.welretro.jointdist.function.databinding.FragmentUploadTimeSettingBindingImpl;
import com.welretro.jointdist.function.databinding.ItemMainConfigBindingImpl;
import com.welretro.jointdist.function.databinding.ItemPatchArrivalBindingImpl;
import com.welretro.jointdist.function.databinding.ItemPatchArrivalChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYFUNCTIONCONFIG = 1;

  private static final int LAYOUT_FRAGMENTFUNCTIONCONFIG = 2;

  private static final int LAYOUT_FRAGMENTMAINCONFIG = 3;

  private static final int LAYOUT_FRAGMENTPATCHARRIVAL = 4;

  private static final int LAYOUT_FRAGMENTSENDSOMEONEELSE = 5;

  private static final int LAYOUT_FRAGMENTUPLOADTIMESETTING = 6;

  private static final int LAYOUT_ITEMMAINCONFIG = 7;

  private static final int LAYOUT_ITEMPATCHARRIVAL = 8;

  private static final int LAYOUT_ITEMPATCHARRIVALCHILD = 9;

  /**
   * Keyed by R.layout id and valued by the local numbers above; filled in the static block and
   * read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each of the nine layouts gets its own local number; a new layout needs an entry here, a case
    // in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function_config, LAYOUT_ACTIVITYFUNCTIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function_config, LAYOUT_FRAGMENTFUNCTIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_config, LAYOUT_FRAGMENTMAINCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patch_arrival, LAYOUT_FRAGMENTPATCHARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_someone_else, LAYOUT_FRAGMENTSENDSOMEONEELSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_time_setting, LAYOUT_FRAGMENTUPLOADTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_config, LAYOUT_ITEMMAINCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patch_arrival, LAYOUT_ITEMPATCHARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patch_arrival_child, LAYOUT_ITEMPATCHARRIVALCHILD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_main_config maps to 7, while a layout from another module maps to 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked against its layout, so this is an error rather than
      // a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its own layout; any other tag throws
      // IllegalArgumentException that names the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFUNCTIONCONFIG: {
          if ("layout/activity_function_config_0".equals(tag)) {
            return new ActivityFunctionConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTIONCONFIG: {
          if ("layout/fragment_function_config_0".equals(tag)) {
            return new FragmentFunctionConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCONFIG: {
          if ("layout/fragment_main_config_0".equals(tag)) {
            return new FragmentMainConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATCHARRIVAL: {
          if ("layout/fragment_patch_arrival_0".equals(tag)) {
            return new FragmentPatchArrivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patch_arrival is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDSOMEONEELSE: {
          if ("layout/fragment_send_someone_else_0".equals(tag)) {
            return new FragmentSendSomeoneElseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_someone_else is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADTIMESETTING: {
          if ("layout/fragment_upload_time_setting_0".equals(tag)) {
            return new FragmentUploadTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINCONFIG: {
          if ("layout/item_main_config_0".equals(tag)) {
            return new ItemMainConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATCHARRIVAL: {
          if ("layout/item_patch_arrival_0".equals(tag)) {
            return new ItemPatchArrivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patch_arrival is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATCHARRIVALCHILD: {
          if ("layout/item_patch_arrival_child_0".equals(tag)) {
            return new ItemPatchArrivalChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patch_arrival_child is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this module's nine.
    return null;
  }

  /**
   * Multi-root variant: for a known layout it only requires a tag on the first view, and it
   * returns null in every case, so no binding is ever created from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and return null directly.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: for example, "layout/item_patch_arrival_0" gives
    // R.layout.item_patch_arrival, and the null test avoids unboxing a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives the BR field name for an id, so 13 gives "title"; ids outside 0 to 14 give null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from BR variable id to field name; 0 is the catch-all "_all" entry.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 15 equals the number of entries put below.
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
  }

  /**
   * Tag-to-layout table, the inverse of the tag strings checked in getDataBinder; every tag ends
   * in _0 and each one maps to a distinct layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_function_config_0", R.layout.activity_function_config);
      sKeys.put("layout/fragment_function_config_0", R.layout.fragment_function_config);
      sKeys.put("layout/fragment_main_config_0", R.layout.fragment_main_config);
      sKeys.put("layout/fragment_patch_arrival_0", R.layout.fragment_patch_arrival);
      sKeys.put("layout/fragment_send_someone_else_0", R.layout.fragment_send_someone_else);
      sKeys.put("layout/fragment_upload_time_setting_0", R.layout.fragment_upload_time_setting);
      sKeys.put("layout/item_main_config_0", R.layout.item_main_config);
      sKeys.put("layout/item_patch_arrival_0", R.layout.item_patch_arrival);
      sKeys.put("layout/item_patch_arrival_child_0", R.layout.item_patch_arrival_child);
    }
  }
}

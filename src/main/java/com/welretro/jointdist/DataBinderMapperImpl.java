/*
 * Maps layout resource ids and layout tags to binding objects for the app module's one layout,
 * activity_main, and names the mappers of the other modules to consult as well. A lookup starts in
 * layoutIdLookup, which turns a resource id into a local number. getDataBinder then checks the
 * root view's tag against the one string expected for that number and builds the binding.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns a numeric
 * binding property id into its name. All tables are filled in static initializers and only read by
 * the methods shown.
 */
package com.welretro.jointdist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource id to local number; the only entry maps R.layout.activity_main to 1, and
   * SparseIntArray.get yields 0 for any id never added, so 0 means unknown.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    layoutIdLookup.put(com.welretro.jointdist.R.layout.activity_main, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // A local number of 0 means the layout is not in this module, so the method skips to the end
    // and returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout the view came from, so a known layout id with an untagged
      // view is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact string is accepted; a view for activity_main carrying any other tag
          // reaches the IllegalArgumentException below, whose message includes the tag found.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here on null or empty input keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the first view's tag passes the check, the result is still null for every layout id,
    // activity_main included.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw, so a null lookup becomes 0; "layout/activity_main_0"
    // gives R.layout.activity_main and any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 39 return a property name, for example 38 gives "viewModel"; any other id gives
    // null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 matches the number of mappers added below, and a new list with new mapper
    // instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.dns_network.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.brand.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.function.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.login.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.main.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.message_send.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.notice.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.personal.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.role_manage.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.scan.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.search.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.sign_type.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.template_manage.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.web.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.worker.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Property names in alphabetical order after "_all" at 0; the numbers belong to this table
     * only.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressFlag");
      sKeys.put(2, "addressShow");
      sKeys.put(3, "admin");
      sKeys.put(4, "btnSaveTextString");
      sKeys.put(5, "canSendOther");
      sKeys.put(6, "cancel");
      sKeys.put(7, "click");
      sKeys.put(8, "confirm");
      sKeys.put(9, "editText");
      sKeys.put(10, "employeeNum");
      sKeys.put(11, "failResult");
      sKeys.put(12, "hideTitleBar");
      sKeys.put(13, "hint");
      sKeys.put(14, "imgId");
      sKeys.put(15, "interceptNum");
      sKeys.put(16, "isAddPerson");
      sKeys.put(17, "isAdmin");
      sKeys.put(18, "isAutoUpload");
      sKeys.put(19, "isOcr");
      sKeys.put(20, "isPaiOtherShow");
      sKeys.put(21, "itemSize");
      sKeys.put(22, "jtmsg");
      sKeys.put(23, "message");
      sKeys.put(24, "msg");
      sKeys.put(25, "onClick");
      sKeys.put(26, "onClickView");
      sKeys.put(27, "onclick");
      sKeys.put(28, "openSalemanLock");
      sKeys.put(29, "pattern");
      sKeys.put(30, "questionDesc");
      sKeys.put(31, "questionType");
      sKeys.put(32, "scanDataDB");
      sKeys.put(33, "showQuestionImg");
      sKeys.put(34, "showVehicleNumber");
      sKeys.put(35, "smsRemain");
      sKeys.put(36, "subtitle");
      sKeys.put(37, "title");
      sKeys.put(38, "viewModel");
      sKeys.put(39, "ytmsg");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_main_0", com.welretro.jointdist.R.layout.activity_main);
    }
  }
}

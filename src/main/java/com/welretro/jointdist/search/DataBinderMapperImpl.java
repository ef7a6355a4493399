/*
 * Resolves this search module's data-binding layouts to their generated binding classes.
 * getLayoutId turns a root-view tag into a layout resource id through InnerLayoutIdLookup.
 * getDataBinder turns that id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * view's tag against the expected string and builds the matching binding. A layout not listed maps
 * to 0 and gives null. collectDependencies returns the other modules' mappers. convertBrIdToString
 * turns a bindable field id back into its name through InnerBrLookup.
 */
package com.welretro.jointdist.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.search.databinding.FragmentCategoryNewBindingImpl;
import com.welretro.jointdist.search.databinding.SearchActivityCategoryBindingImpl;
import com.welretro.jointdist.search.databinding.SearchActivityMainBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryListBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryListNewBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentCategorySmsSendBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentDetailBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentExpectionHandleBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentProblemDetailBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentRecordBindingImpl;
import com.welretro.jointdist.search.databinding.SearchFragmentWbBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 in
   * getDataBinder means the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYNEW = 1;

  private static final int LAYOUT_SEARCHACTIVITYCATEGORY = 2;

  private static final int LAYOUT_SEARCHACTIVITYMAIN = 3;

  private static final int LAYOUT_SEARCHFRAGMENTCATEGORY = 4;

  private static final int LAYOUT_SEARCHFRAGMENTCATEGORYLIST = 5;

  private static final int LAYOUT_SEARCHFRAGMENTCATEGORYLISTNEW = 6;

  private static final int LAYOUT_SEARCHFRAGMENTCATEGORYSMSSEND = 7;

  private static final int LAYOUT_SEARCHFRAGMENTDETAIL = 8;

  private static final int LAYOUT_SEARCHFRAGMENTEXPECTIONHANDLE = 9;

  private static final int LAYOUT_SEARCHFRAGMENTPROBLEMDETAIL = 10;

  private static final int LAYOUT_SEARCHFRAGMENTRECORD = 11;

  private static final int LAYOUT_SEARCHFRAGMENTWB = 12;

  /**
   * Maps a resource layout id to one of the local ids 1 to 12. It must hold exactly one entry per
   * binding class handled in the switch below.
   */
  // the tab toolbar that fragment_category_new includes (its binding class stands in lib_base)
  private static final int LAYOUT_LAYOUTTABLAYOUTTOOLBAR = 13;

  /**
   * Holds 13 entries with local ids 1 to 13, one for each case in getDataBinder's switch; a case
   * whose layout is missing from this table can never be reached.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_new, LAYOUT_FRAGMENTCATEGORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_category, LAYOUT_SEARCHACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_main, LAYOUT_SEARCHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_category, LAYOUT_SEARCHFRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_category_list, LAYOUT_SEARCHFRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_category_list_new, LAYOUT_SEARCHFRAGMENTCATEGORYLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_category_sms_send, LAYOUT_SEARCHFRAGMENTCATEGORYSMSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_detail, LAYOUT_SEARCHFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_expection_handle, LAYOUT_SEARCHFRAGMENTEXPECTIONHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_problem_detail, LAYOUT_SEARCHFRAGMENTPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_record, LAYOUT_SEARCHFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_wb, LAYOUT_SEARCHFRAGMENTWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tablayout_toolbar, LAYOUT_LAYOUTTABLAYOUTTOOLBAR);
  }

  /**
   * Takes a root view and its layout id and returns a new binding. It returns null when the id is
   * not in the table, and throws when a handled layout's root has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.search_fragment_wb gives 12, whose case needs the tag
    // "layout/search_fragment_wb_0". An id not in the table gives 0 and falls through to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled here, so views from other layouts
      // never reach the tag checks.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root has no tag fails here with a RuntimeException before any
        // case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Case order has no effect; the toolbar case sits before the wb case, and every local id
      // from 1 to 13 has its own label.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCATEGORYNEW: {
          if ("layout/fragment_category_new_0".equals(tag)) {
            return new FragmentCategoryNewBindingImpl(component, view);
          }
          // Any tag other than the one expected, such as another layout's tag, throws
          // IllegalArgumentException naming the layout and the tag received.
          throw new IllegalArgumentException("The tag for fragment_category_new is invalid. Received: " + tag);
        }
        // Every case has the same form: one accepted tag, then a new binding built on the given
        // component and view, otherwise an exception.
        case  LAYOUT_SEARCHACTIVITYCATEGORY: {
          if ("layout/search_activity_category_0".equals(tag)) {
            return new SearchActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYMAIN: {
          if ("layout/search_activity_main_0".equals(tag)) {
            return new SearchActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTCATEGORY: {
          if ("layout/search_fragment_category_0".equals(tag)) {
            return new SearchFragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTCATEGORYLIST: {
          if ("layout/search_fragment_category_list_0".equals(tag)) {
            return new SearchFragmentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTCATEGORYLISTNEW: {
          if ("layout/search_fragment_category_list_new_0".equals(tag)) {
            return new SearchFragmentCategoryListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_category_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTCATEGORYSMSSEND: {
          if ("layout/search_fragment_category_sms_send_0".equals(tag)) {
            return new SearchFragmentCategorySmsSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_category_sms_send is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTDETAIL: {
          if ("layout/search_fragment_detail_0".equals(tag)) {
            return new SearchFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTEXPECTIONHANDLE: {
          if ("layout/search_fragment_expection_handle_0".equals(tag)) {
            return new SearchFragmentExpectionHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_expection_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTPROBLEMDETAIL: {
          if ("layout/search_fragment_problem_detail_0".equals(tag)) {
            return new SearchFragmentProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTRECORD: {
          if ("layout/search_fragment_record_0".equals(tag)) {
            return new SearchFragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABLAYOUTTOOLBAR: {
          if ("layout/layout_tablayout_toolbar_0".equals(tag)) {
            // The fully qualified name is needed because this binding class is not imported, while
            // its layout id still comes from this module's R.
            return new com.welretro.lib_base.databinding.LayoutTablayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tablayout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTWB: {
          if ("layout/search_fragment_wb_0".equals(tag)) {
            return new SearchFragmentWbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_wb is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since every local id from 1 to 13 has a case
    // that returns or throws.
    return null;
  }

  /**
   * No case here builds a binding from several root views, so this overload returns null for every
   * input. A null or empty array returns null at once, and a handled layout whose first view has
   * no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout resource id for a root-view tag. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/search_fragment_record_0" gives R.layout.search_fragment_record. The null
    // test below avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: 18 gives "viewModel", while 20 or any
    // negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the androidx base-adapter library and of three other modules; this
   * class only creates them and never calls them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits exactly the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable field ids 0 to 19 and their names, 20 entries. After id 0 the names run in
   * alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0, "_all", is the data binding id that stands for every bindable property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressFlag");
      sKeys.put(2, "cancel");
      sKeys.put(3, "confirm");
      sKeys.put(4, "editText");
      sKeys.put(5, "employeeNum");
      sKeys.put(6, "hideTitleBar");
      sKeys.put(7, "hint");
      sKeys.put(8, "imgId");
      sKeys.put(9, "jtmsg");
      sKeys.put(10, "message");
      sKeys.put(11, "msg");
      sKeys.put(12, "onClick");
      sKeys.put(13, "onClickView");
      sKeys.put(14, "showQuestionImg");
      sKeys.put(15, "smsRemain");
      sKeys.put(16, "subtitle");
      sKeys.put(17, "title");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "ytmsg");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each of the 13 accepted tags maps back to its
   * layout resource id, all taken from this module's R.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_category_new_0", com.welretro.jointdist.search.R.layout.fragment_category_new);
      sKeys.put("layout/search_activity_category_0", com.welretro.jointdist.search.R.layout.search_activity_category);
      sKeys.put("layout/search_activity_main_0", com.welretro.jointdist.search.R.layout.search_activity_main);
      sKeys.put("layout/search_fragment_category_0", com.welretro.jointdist.search.R.layout.search_fragment_category);
      sKeys.put("layout/search_fragment_category_list_0", com.welretro.jointdist.search.R.layout.search_fragment_category_list);
      sKeys.put("layout/search_fragment_category_list_new_0", com.welretro.jointdist.search.R.layout.search_fragment_category_list_new);
      sKeys.put("layout/search_fragment_category_sms_send_0", com.welretro.jointdist.search.R.layout.search_fragment_category_sms_send);
      sKeys.put("layout/search_fragment_detail_0", com.welretro.jointdist.search.R.layout.search_fragment_detail);
      sKeys.put("layout/search_fragment_expection_handle_0", com.welretro.jointdist.search.R.layout.search_fragment_expection_handle);
      sKeys.put("layout/search_fragment_problem_detail_0", com.welretro.jointdist.search.R.layout.search_fragment_problem_detail);
      sKeys.put("layout/search_fragment_record_0", com.welretro.jointdist.search.R.layout.search_fragment_record);
      sKeys.put("layout/search_fragment_wb_0", com.welretro.jointdist.search.R.layout.search_fragment_wb);
      sKeys.put("layout/layout_tablayout_toolbar_0", com.welretro.jointdist.search.R.layout.layout_tablayout_toolbar);
    }
  }
}

/*
 * Maps the web module's data-binding layouts to their binding classes. getDataBinder first turns a
 * layout resource id into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before creating the
 * binding. getLayoutId goes the other way, from tag to resource id. collectDependencies hands back
 * the base adapters mapper as this mapper's single dependency.
 */
package com.brivitro.framework.webapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.framework.webapp.databinding.ActivityMainH5BindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityPhoneCallBindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityWebBindingImpl;
import com.brivitro.framework.webapp.databinding.ActivityWebScanBindingImpl;
import com.brivitro.framework.webapp.databinding.FragmentWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not one of these five.
   */
  private static final int LAYOUT_ACTIVITYMAINH5 = 1;

  private static final int LAYOUT_ACTIVITYPHONECALL = 2;

  private static final int LAYOUT_ACTIVITYWEB = 3;

  private static final int LAYOUT_ACTIVITYWEBSCAN = 4;

  private static final int LAYOUT_FRAGMENTWEB = 5;

  /**
   * Sized for exactly the five layouts put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_h5, LAYOUT_ACTIVITYMAINH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_call, LAYOUT_ACTIVITYPHONECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_scan, LAYOUT_ACTIVITYWEBSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module maps to 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag ties the inflated view to the layout variant. A missing tag throws
      // RuntimeException. A tag for another variant, such as "layout/activity_web_1", falls to
      // that case's IllegalArgumentException rather than producing a mismatched binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINH5: {
          if("layout/activity_main_h5_0".equals(tag)) {
            return new ActivityMainH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECALL: {
          if("layout/activity_phone_call_0".equals(tag)) {
            return new ActivityPhoneCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSCAN: {
          if("layout/activity_web_scan_0".equals(tag)) {
            return new ActivityWebScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, this throws when the first root view has no tag. In every other case the
    // method returns null.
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
    // Null and unknown tags both give 0, the same no-layout value getDataBinder tests against.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. Only 0 and 1 yield a name here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call. The list always holds exactly this one
    // entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates binding variable ids back to their names. The ids must match the ones the generated
   * bindings use.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hideTitleBar");
    }
  }

  /**
   * The reverse of the tags tested in getDataBinder. Each key must equal the string compared
   * there, or getLayoutId and getDataBinder will disagree on a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_h5_0", R.layout.activity_main_h5);
      sKeys.put("layout/activity_phone_call_0", R.layout.activity_phone_call);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_scan_0", R.layout.activity_web_scan);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
    }
  }
}

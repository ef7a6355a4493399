/*
 * Builds the data-binding object for each of this module's five layouts, and answers the name and
 * ID lookups the binding library asks for. A layout resource ID is first turned into a local code
 * from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The view's root tag is then checked against the
 * expected "layout/<name>_0" string before the matching *BindingImpl is built. InnerLayoutIdLookup
 * maps the other way, from tag string to resource ID, and InnerBrLookup turns property IDs into
 * names. collectDependencies gives the library four mappers from other modules to consult for
 * layouts this one does not know.
 */
package com.welretro.jointdist.role_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.role_manage.databinding.FragmentAddOrModifyRoleInfoBindingImpl;
import com.welretro.jointdist.role_manage.databinding.FragmentRoleExpressAccountInfoBindingImpl;
import com.welretro.jointdist.role_manage.databinding.FragmentRoleInfoBindingImpl;
import com.welretro.jointdist.role_manage.databinding.FragmentSearchRoleInfoBindingImpl;
import com.welretro.jointdist.role_manage.databinding.ItemPersonalInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for "not one of ours" in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTADDORMODIFYROLEINFO = 1;

  private static final int LAYOUT_FRAGMENTROLEEXPRESSACCOUNTINFO = 2;

  private static final int LAYOUT_FRAGMENTROLEINFO = 3;

  private static final int LAYOUT_FRAGMENTSEARCHROLEINFO = 4;

  private static final int LAYOUT_ITEMPERSONALINFO = 5;

  /**
   * Keyed by R.layout resource ID and valued by the codes above; its five entries must stay in
   * step with the switch in getDataBinder and with InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_modify_role_info, LAYOUT_FRAGMENTADDORMODIFYROLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_express_account_info, LAYOUT_FRAGMENTROLEEXPRESSACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_info, LAYOUT_FRAGMENTROLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_role_info, LAYOUT_FRAGMENTSEARCHROLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_info, LAYOUT_ITEMPERSONALINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_role_info gives 3, and the switch builds
    // FragmentRoleInfoBindingImpl; a layout from another module gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDORMODIFYROLEINFO: {
          // A root tag naming a different layout than layoutId fails this match and throws below;
          // a tag that is not a String also fails equals and throws.
          if ("layout/fragment_add_or_modify_role_info_0".equals(tag)) {
            return new FragmentAddOrModifyRoleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_modify_role_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROLEEXPRESSACCOUNTINFO: {
          if ("layout/fragment_role_express_account_info_0".equals(tag)) {
            return new FragmentRoleExpressAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_role_express_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROLEINFO: {
          if ("layout/fragment_role_info_0".equals(tag)) {
            return new FragmentRoleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_role_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHROLEINFO: {
          if ("layout/fragment_search_role_info_0".equals(tag)) {
            return new FragmentSearchRoleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_role_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALINFO: {
          if ("layout/item_personal_info_0".equals(tag)) {
            return new ItemPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers treat 0 as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any ID outside 0 to 20, so callers can get null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Property IDs 0 to 20 mapped to their names, with 0 meaning "_all"; convertBrIdToString reads
     * it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "admin");
      sKeys.put(2, "canSendOther");
      sKeys.put(3, "cancel");
      sKeys.put(4, "confirm");
      sKeys.put(5, "editText");
      sKeys.put(6, "employeeNum");
      sKeys.put(7, "hideTitleBar");
      sKeys.put(8, "hint");
      sKeys.put(9, "imgId");
      sKeys.put(10, "isAddPerson");
      sKeys.put(11, "isAdmin");
      sKeys.put(12, "jtmsg");
      sKeys.put(13, "message");
      sKeys.put(14, "msg");
      sKeys.put(15, "onClickView");
      sKeys.put(16, "smsRemain");
      sKeys.put(17, "subtitle");
      sKeys.put(18, "title");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "ytmsg");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource ID, the inverse of the tag checks in getDataBinder; each key
     * must equal the literal used there for the same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_add_or_modify_role_info_0", R.layout.fragment_add_or_modify_role_info);
      sKeys.put("layout/fragment_role_express_account_info_0", R.layout.fragment_role_express_account_info);
      sKeys.put("layout/fragment_role_info_0", R.layout.fragment_role_info);
      sKeys.put("layout/fragment_search_role_info_0", R.layout.fragment_search_role_info);
      sKeys.put("layout/item_personal_info_0", R.layout.item_personal_info);
    }
  }
}

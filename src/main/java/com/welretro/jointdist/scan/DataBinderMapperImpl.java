/*
 * Resolves data-binding classes for this module's 32 layouts and translates between layout ids,
 * root view tags and binding variable names. getDataBinder first converts a layout resource id
 * into a local number from 1 to 32 with INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * checks that the root view's tag is exactly "layout/<name>_0" and constructs the matching binding
 * class. InnerLayoutIdLookup maps tag strings back to layout ids, and InnerBrLookup maps numeric
 * binding variable ids to their names. Unrecognised input returns null, 0 or null respectively,
 * and collectDependencies lists other modules' mappers that can be asked instead.
 */
package com.welretro.jointdist.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.scan.databinding.ActivityScanBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentBeQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentButtonBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentExpectionHandleBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentExpressQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentMergedBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentQuestionEditBatchBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentQuestionTypeBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentSalesmanListBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentScanBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentScanConfigBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentScanOcrBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentSignEditBindingImpl;
import com.welretro.jointdist.scan.databinding.FragmentWaitDeliveryBeQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeDjScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeDpScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeFjScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeFpScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeQsScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeScanInputViewBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeScanItemBindingImpl;
import com.welretro.jointdist.scan.databinding.IncludeScanPjItemBindingImpl;
import com.welretro.jointdist.scan.databinding.ItemOcrInputPhoneBindingImpl;
import com.welretro.jointdist.scan.databinding.ScanItemBatchEditQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.ScanItemBeQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.ScanItemChildQuestionTypeBindingImpl;
import com.welretro.jointdist.scan.databinding.ScanItemExpressQuestionBindingImpl;
import com.welretro.jointdist.scan.databinding.ScanItemQuestionTypeBindingImpl;
import com.welretro.jointdist.scan.databinding.UppanelListBindingImpl;
import com.welretro.jointdist.scan.databinding.UppanelListNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data-binding runtime calls the overrides below to turn layout
 * ids and tags into bindings for this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 32 with one per layout, and none is 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder relies on that 0 to tell other modules' layouts
   * from its own.
   */
  private static final int LAYOUT_ACTIVITYSCAN = 1;

  private static final int LAYOUT_FRAGMENTBASESCAN = 2;

  private static final int LAYOUT_FRAGMENTBEQUESTION = 3;

  private static final int LAYOUT_FRAGMENTBUTTON = 4;

  private static final int LAYOUT_FRAGMENTEXPECTIONHANDLE = 5;

  private static final int LAYOUT_FRAGMENTEXPRESSQUESTION = 6;

  private static final int LAYOUT_FRAGMENTMERGED = 7;

  private static final int LAYOUT_FRAGMENTQUESTIONEDITBATCH = 8;

  private static final int LAYOUT_FRAGMENTQUESTIONTYPE = 9;

  private static final int LAYOUT_FRAGMENTSALESMANLIST = 10;

  private static final int LAYOUT_FRAGMENTSCAN = 11;

  private static final int LAYOUT_FRAGMENTSCANCONFIG = 12;

  private static final int LAYOUT_FRAGMENTSCANOCR = 13;

  private static final int LAYOUT_FRAGMENTSIGNEDIT = 14;

  private static final int LAYOUT_FRAGMENTWAITDELIVERYBEQUESTION = 15;

  private static final int LAYOUT_INCLUDEDJSCANINPUTVIEW = 16;

  private static final int LAYOUT_INCLUDEDPSCANINPUTVIEW = 17;

  private static final int LAYOUT_INCLUDEFJSCANINPUTVIEW = 18;

  private static final int LAYOUT_INCLUDEFPSCANINPUTVIEW = 19;

  private static final int LAYOUT_INCLUDEMERGEINPUTVIEW = 20;

  private static final int LAYOUT_INCLUDEQSSCANINPUTVIEW = 21;

  private static final int LAYOUT_INCLUDESCANINPUTVIEW = 22;

  private static final int LAYOUT_INCLUDESCANITEM = 23;

  private static final int LAYOUT_INCLUDESCANPJITEM = 24;

  private static final int LAYOUT_ITEMOCRINPUTPHONE = 25;

  private static final int LAYOUT_SCANITEMBATCHEDITQUESTION = 26;

  private static final int LAYOUT_SCANITEMBEQUESTION = 27;

  private static final int LAYOUT_SCANITEMCHILDQUESTIONTYPE = 28;

  private static final int LAYOUT_SCANITEMEXPRESSQUESTION = 29;

  private static final int LAYOUT_SCANITEMQUESTIONTYPE = 30;

  private static final int LAYOUT_UPPANELLIST = 31;

  /**
   * 32 is both the highest local number and the count of layouts, matching the capacity given to
   * both lookup tables below.
   */
  private static final int LAYOUT_UPPANELLISTNEW = 32;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The capacity of 32 equals
   * the number of put calls, so the array does not grow while being filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each layout appears in four places that must stay in step: its local constant, a put here, a
    // case with its tag string in getDataBinder, and an entry in InnerLayoutIdLookup. A layout put
    // here without a matching case would reach the switch, match nothing and end at the null
    // return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_scan, LAYOUT_FRAGMENTBASESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_be_question, LAYOUT_FRAGMENTBEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button, LAYOUT_FRAGMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expection_handle, LAYOUT_FRAGMENTEXPECTIONHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_question, LAYOUT_FRAGMENTEXPRESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merged, LAYOUT_FRAGMENTMERGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_edit_batch, LAYOUT_FRAGMENTQUESTIONEDITBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_type, LAYOUT_FRAGMENTQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salesman_list, LAYOUT_FRAGMENTSALESMANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_config, LAYOUT_FRAGMENTSCANCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_ocr, LAYOUT_FRAGMENTSCANOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_edit, LAYOUT_FRAGMENTSIGNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wait_delivery_be_question, LAYOUT_FRAGMENTWAITDELIVERYBEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dj_scan_input_view, LAYOUT_INCLUDEDJSCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dp_scan_input_view, LAYOUT_INCLUDEDPSCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_fj_scan_input_view, LAYOUT_INCLUDEFJSCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_fp_scan_input_view, LAYOUT_INCLUDEFPSCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_merge_input_view, LAYOUT_INCLUDEMERGEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_qs_scan_input_view, LAYOUT_INCLUDEQSSCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_input_view, LAYOUT_INCLUDESCANINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_item, LAYOUT_INCLUDESCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_pj_item, LAYOUT_INCLUDESCANPJITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_input_phone, LAYOUT_ITEMOCRINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_batch_edit_question, LAYOUT_SCANITEMBATCHEDITQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_be_question, LAYOUT_SCANITEMBEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_child_question_type, LAYOUT_SCANITEMCHILDQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_express_question, LAYOUT_SCANITEMEXPRESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_item_question_type, LAYOUT_SCANITEMQUESTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uppanel_list, LAYOUT_UPPANELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uppanel_list_new, LAYOUT_UPPANELLISTNEW);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.fragment_scan maps
   * to 11 and selects the LAYOUT_FRAGMENTSCAN case; with the tag "layout/fragment_scan_0" that
   * case returns a new FragmentScanBindingImpl for component and view. A layout id from outside
   * this module gives 0 and ends at the final null. For this module's layouts there is no null
   * result: a missing tag throws RuntimeException and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not one of this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other modules are
      // not required to carry a tag here.
      final Object tag = view.getTag();
      // On one of our layouts, a null tag means the view lacks its data-binding tag. This is
      // reported as a RuntimeException rather than as a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the static block puts into
      // INTERNAL_LAYOUT_ID_LOOKUP, 1 through 32, has its own case, and each case either returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCAN: {
          // The tag must equal the literal exactly. equals is called on the literal, so a tag of
          // another type, or a string with a different suffix such as "_1", fails the test and
          // reaches the throw below.
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          // The message includes the received tag. For example, a view tagged
          // "layout/fragment_button_0" passed with R.layout.activity_scan produces "... Received:
          // layout/fragment_button_0", which shows the layout that was actually inflated.
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESCAN: {
          if ("layout/fragment_base_scan_0".equals(tag)) {
            return new FragmentBaseScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEQUESTION: {
          if ("layout/fragment_be_question_0".equals(tag)) {
            return new FragmentBeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_be_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUTTON: {
          if ("layout/fragment_button_0".equals(tag)) {
            return new FragmentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPECTIONHANDLE: {
          if ("layout/fragment_expection_handle_0".equals(tag)) {
            return new FragmentExpectionHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expection_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPRESSQUESTION: {
          if ("layout/fragment_express_question_0".equals(tag)) {
            return new FragmentExpressQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERGED: {
          if ("layout/fragment_merged_0".equals(tag)) {
            return new FragmentMergedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merged is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONEDITBATCH: {
          if ("layout/fragment_question_edit_batch_0".equals(tag)) {
            return new FragmentQuestionEditBatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_edit_batch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONTYPE: {
          if ("layout/fragment_question_type_0".equals(tag)) {
            return new FragmentQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESMANLIST: {
          if ("layout/fragment_salesman_list_0".equals(tag)) {
            return new FragmentSalesmanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_salesman_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCONFIG: {
          if ("layout/fragment_scan_config_0".equals(tag)) {
            return new FragmentScanConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANOCR: {
          if ("layout/fragment_scan_ocr_0".equals(tag)) {
            return new FragmentScanOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNEDIT: {
          if ("layout/fragment_sign_edit_0".equals(tag)) {
            return new FragmentSignEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_edit is invalid. Received: " + tag);
        }
        // Tags are matched as whole strings. fragment_be_question (case 3) and
        // fragment_wait_delivery_be_question (case 15) share the be_question ending but never
        // accept each other's tags.
        case  LAYOUT_FRAGMENTWAITDELIVERYBEQUESTION: {
          if ("layout/fragment_wait_delivery_be_question_0".equals(tag)) {
            return new FragmentWaitDeliveryBeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_delivery_be_question is invalid. Received: " + tag);
        }
        // Each of the seven include_*_input_view layouts (cases 16 to 22) has its own tag and
        // binding class. A view inflated from one of them is rejected when passed with another's
        // layout id.
        case  LAYOUT_INCLUDEDJSCANINPUTVIEW: {
          if ("layout/include_dj_scan_input_view_0".equals(tag)) {
            return new IncludeDjScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dj_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDPSCANINPUTVIEW: {
          if ("layout/include_dp_scan_input_view_0".equals(tag)) {
            return new IncludeDpScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dp_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFJSCANINPUTVIEW: {
          if ("layout/include_fj_scan_input_view_0".equals(tag)) {
            return new IncludeFjScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fj_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFPSCANINPUTVIEW: {
          if ("layout/include_fp_scan_input_view_0".equals(tag)) {
            return new IncludeFpScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fp_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMERGEINPUTVIEW: {
          if ("layout/include_merge_input_view_0".equals(tag)) {
            return new IncludeMergeInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_merge_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEQSSCANINPUTVIEW: {
          if ("layout/include_qs_scan_input_view_0".equals(tag)) {
            return new IncludeQsScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_qs_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESCANINPUTVIEW: {
          if ("layout/include_scan_input_view_0".equals(tag)) {
            return new IncludeScanInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scan_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESCANITEM: {
          if ("layout/include_scan_item_0".equals(tag)) {
            return new IncludeScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scan_item is invalid. Received: " + tag);
        }
        // include_scan_item (case 23) and include_scan_pj_item (case 24) are separate cases with
        // separate tags and binding classes.
        case  LAYOUT_INCLUDESCANPJITEM: {
          if ("layout/include_scan_pj_item_0".equals(tag)) {
            return new IncludeScanPjItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scan_pj_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCRINPUTPHONE: {
          if ("layout/item_ocr_input_phone_0".equals(tag)) {
            return new ItemOcrInputPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ocr_input_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANITEMBATCHEDITQUESTION: {
          if ("layout/scan_item_batch_edit_question_0".equals(tag)) {
            return new ScanItemBatchEditQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_item_batch_edit_question is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANITEMBEQUESTION: {
          if ("layout/scan_item_be_question_0".equals(tag)) {
            return new ScanItemBeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_item_be_question is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANITEMCHILDQUESTIONTYPE: {
          if ("layout/scan_item_child_question_type_0".equals(tag)) {
            return new ScanItemChildQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_item_child_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANITEMEXPRESSQUESTION: {
          if ("layout/scan_item_express_question_0".equals(tag)) {
            return new ScanItemExpressQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_item_express_question is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANITEMQUESTIONTYPE: {
          if ("layout/scan_item_question_type_0".equals(tag)) {
            return new ScanItemQuestionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_item_question_type is invalid. Received: " + tag);
        }
        case  LAYOUT_UPPANELLIST: {
          if ("layout/uppanel_list_0".equals(tag)) {
            return new UppanelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uppanel_list is invalid. Received: " + tag);
        }
        // The tag "layout/uppanel_list_new_0" fails the exact match in case 31, and
        // "layout/uppanel_list_0" fails here, so the two list layouts never share a binding.
        case  LAYOUT_UPPANELLISTNEW: {
          if ("layout/uppanel_list_new_0".equals(tag)) {
            return new UppanelListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uppanel_list_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0 or negative, because every case above returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null at
   * once. For one of this module's layouts, a missing tag on the first view throws
   * RuntimeException. Every other path returns null, since no layout is matched to a binding in
   * this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup runs after the empty check, so an empty array returns null even for this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/fragment_scan_0" gives
   * R.layout.fragment_scan. A null tag returns 0 without reading the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from HashMap.get. That null is mapped to 0 here and never unboxed,
    // so it cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding variable id to its name: 31 gives "viewModel" and 0 gives "_all". An id
   * outside 0 to 32 gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with a new instance of each of six other modules' mappers, so the
   * data-binding runtime can consult them for layouts and ids not handled here. The capacity of 6
   * matches the six add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.jointdist.template_manage.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    result.add(new com.brivitro.tuxi.jointdist.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 33 names for ids 0 to 32. Id 0 is "_all", and ids 1 to 32 follow the names in ascending
   * code-point order. That is why "onClickView" (20) comes before "onclick" (21): uppercase 'C'
   * sorts ahead of lowercase 'c'.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 33 equals the number of put calls below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressShow");
      sKeys.put(2, "btnSaveTextString");
      sKeys.put(3, "cancel");
      sKeys.put(4, "click");
      sKeys.put(5, "confirm");
      sKeys.put(6, "editText");
      sKeys.put(7, "employeeNum");
      sKeys.put(8, "failResult");
      sKeys.put(9, "hideTitleBar");
      sKeys.put(10, "hint");
      sKeys.put(11, "imgId");
      sKeys.put(12, "interceptNum");
      sKeys.put(13, "isAutoUpload");
      sKeys.put(14, "isOcr");
      sKeys.put(15, "isPaiOtherShow");
      sKeys.put(16, "itemSize");
      sKeys.put(17, "jtmsg");
      sKeys.put(18, "message");
      sKeys.put(19, "msg");
      sKeys.put(20, "onClickView");
      sKeys.put(21, "onclick");
      sKeys.put(22, "openSalemanLock");
      sKeys.put(23, "pattern");
      sKeys.put(24, "questionDesc");
      sKeys.put(25, "questionType");
      sKeys.put(26, "scanDataDB");
      sKeys.put(27, "showVehicleNumber");
      sKeys.put(28, "smsRemain");
      sKeys.put(29, "subtitle");
      sKeys.put(30, "title");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "ytmsg");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id. Its 32 keys are the same literals
   * getDataBinder compares against, so any tag accepted there resolves here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap capacity is a starting size, not a limit. With the default load factor of 0.75, the
     * threshold is 32 × 0.75 = 24, so the table grows once when the 25th entry goes in and then
     * holds all 32.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so the two
      // tables chain: "layout/fragment_button_0" gives R.layout.fragment_button, which gives 4,
      // which selects LAYOUT_FRAGMENTBUTTON.
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/fragment_base_scan_0", R.layout.fragment_base_scan);
      sKeys.put("layout/fragment_be_question_0", R.layout.fragment_be_question);
      sKeys.put("layout/fragment_button_0", R.layout.fragment_button);
      sKeys.put("layout/fragment_expection_handle_0", R.layout.fragment_expection_handle);
      sKeys.put("layout/fragment_express_question_0", R.layout.fragment_express_question);
      sKeys.put("layout/fragment_merged_0", R.layout.fragment_merged);
      sKeys.put("layout/fragment_question_edit_batch_0", R.layout.fragment_question_edit_batch);
      sKeys.put("layout/fragment_question_type_0", R.layout.fragment_question_type);
      sKeys.put("layout/fragment_salesman_list_0", R.layout.fragment_salesman_list);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_config_0", R.layout.fragment_scan_config);
      sKeys.put("layout/fragment_scan_ocr_0", R.layout.fragment_scan_ocr);
      sKeys.put("layout/fragment_sign_edit_0", R.layout.fragment_sign_edit);
      sKeys.put("layout/fragment_wait_delivery_be_question_0", R.layout.fragment_wait_delivery_be_question);
      sKeys.put("layout/include_dj_scan_input_view_0", R.layout.include_dj_scan_input_view);
      sKeys.put("layout/include_dp_scan_input_view_0", R.layout.include_dp_scan_input_view);
      sKeys.put("layout/include_fj_scan_input_view_0", R.layout.include_fj_scan_input_view);
      sKeys.put("layout/include_fp_scan_input_view_0", R.layout.include_fp_scan_input_view);
      sKeys.put("layout/include_merge_input_view_0", R.layout.include_merge_input_view);
      sKeys.put("layout/include_qs_scan_input_view_0", R.layout.include_qs_scan_input_view);
      sKeys.put("layout/include_scan_input_view_0", R.layout.include_scan_input_view);
      sKeys.put("layout/include_scan_item_0", R.layout.include_scan_item);
      sKeys.put("layout/include_scan_pj_item_0", R.layout.include_scan_pj_item);
      sKeys.put("layout/item_ocr_input_phone_0", R.layout.item_ocr_input_phone);
      sKeys.put("layout/scan_item_batch_edit_question_0", R.layout.scan_item_batch_edit_question);
      sKeys.put("layout/scan_item_be_question_0", R.layout.scan_item_be_question);
      sKeys.put("layout/scan_item_child_question_type_0", R.layout.scan_item_child_question_type);
      sKeys.put("layout/scan_item_express_question_0", R.layout.scan_item_express_question);
      sKeys.put("layout/scan_item_question_type_0", R.layout.scan_item_question_type);
      sKeys.put("layout/uppanel_list_0", R.layout.uppanel_list);
      sKeys.put("layout/uppanel_list_new_0", R.layout.uppanel_list_new);
    }
  }
}

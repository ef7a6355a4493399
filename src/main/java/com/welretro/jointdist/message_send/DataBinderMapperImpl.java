/*
 * Resolves data-binding classes for this module's five layouts and names its binding ids.
 * getDataBinder turns an R.layout id into a local index from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to a layout id. convertBrIdToString reads
 * InnerBrLookup, and collectDependencies supplies the mappers of the packages these layouts draw
 * on.
 */
package com.welretro.jointdist.message_send;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.message_send.databinding.ActivityMessageSendBindingImpl;
import com.welretro.jointdist.message_send.databinding.FragmentMessageSendBindingImpl;
import com.welretro.jointdist.message_send.databinding.FragmentSmsRechargeBindingImpl;
import com.welretro.jointdist.message_send.databinding.FragmentSmsSendRecordBindingImpl;
import com.welretro.jointdist.message_send.databinding.FragmentSmsSendWaybillBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMESSAGESEND = 1;

  private static final int LAYOUT_FRAGMENTMESSAGESEND = 2;

  private static final int LAYOUT_FRAGMENTSMSRECHARGE = 3;

  private static final int LAYOUT_FRAGMENTSMSSENDRECORD = 4;

  private static final int LAYOUT_FRAGMENTSMSSENDWAYBILL = 5;

  /**
   * Maps each R.layout id to one of the local indices 1 to 5 above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.message_send.R.layout.activity_message_send, LAYOUT_ACTIVITYMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.message_send.R.layout.fragment_message_send, LAYOUT_FRAGMENTMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.message_send.R.layout.fragment_sms_recharge, LAYOUT_FRAGMENTSMSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.message_send.R.layout.fragment_sms_send_record, LAYOUT_FRAGMENTSMSSENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.message_send.R.layout.fragment_sms_send_waybill, LAYOUT_FRAGMENTSMSSENDWAYBILL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_sms_recharge gives index 3, and a root tagged
      // "layout/fragment_sms_recharge_0" yields a FragmentSmsRechargeBindingImpl; any other tag on
      // that layout throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGESEND: {
          if("layout/activity_message_send_0".equals(tag)) {
            return new ActivityMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESEND: {
          if("layout/fragment_message_send_0".equals(tag)) {
            return new FragmentMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSRECHARGE: {
          if("layout/fragment_sms_recharge_0".equals(tag)) {
            return new FragmentSmsRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSSENDRECORD: {
          if("layout/fragment_sms_send_record_0".equals(tag)) {
            return new FragmentSmsSendRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_send_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSSENDWAYBILL: {
          if("layout/fragment_sms_send_waybill_0".equals(tag)) {
            return new FragmentSmsSendWaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_send_waybill is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not one of this module's.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case builds a binding here, so even a known layout returns null; only a missing tag on
    // the first view throws.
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
    if (tag == null) {
      // 0 is the same not-found value that is returned for an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers from other packages, including lib_base, whose LayoutCommonToolbarBinding the
    // fragment layouts here include as their toolbar.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The index equals the BR id; id 0, "_all", stands for a change of the whole object.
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
     * Inverse of the tag check in getDataBinder: each "layout/<name>_0" tag maps to its R.layout
     * id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_message_send_0", com.welretro.jointdist.message_send.R.layout.activity_message_send);
      sKeys.put("layout/fragment_message_send_0", com.welretro.jointdist.message_send.R.layout.fragment_message_send);
      sKeys.put("layout/fragment_sms_recharge_0", com.welretro.jointdist.message_send.R.layout.fragment_sms_recharge);
      sKeys.put("layout/fragment_sms_send_record_0", com.welretro.jointdist.message_send.R.layout.fragment_sms_send_record);
      sKeys.put("layout/fragment_sms_send_waybill_0", com.welretro.jointdist.message_send.R.layout.fragment_sms_send_waybill);
    }
  }
}

/*
 * Builds Android data binding objects for the fifteen layouts of this module, and converts between
 * binding ids and names. A layout resource id is first turned into a small local number from 1 to
 * 15 through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number. The root view's
 * tag must then equal the expected layout tag before the matching *BindingImpl is built.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static, are filled once in static
 * initializers and are only read afterwards.
 */
package com.welretro.jointdist.personal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.personal.databinding.ItemPeripheralSupportConfigBindingImpl;
import com.welretro.jointdist.personal.databinding.ItemPersonalConfigButtonBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalActivityMainBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentAgreementBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentCustomSettingsBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentDeviceSwitchBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentInformationBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentMineBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentOfficalPathBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentOperateLogBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentOrganizationBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentPeripheralSupportSettingBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentSettingBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentSmsSendRecordBindingImpl;
import com.welretro.jointdist.personal.databinding.PersonalFragmentVersionInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every method reads only the static tables below, so separate instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of this module's layouts". Each value serves only
   * as a switch case, so the numbers must stay unique and match the static block below.
   */
  private static final int LAYOUT_ITEMPERIPHERALSUPPORTCONFIG = 1;

  private static final int LAYOUT_ITEMPERSONALCONFIGBUTTON = 2;

  private static final int LAYOUT_PERSONALACTIVITYMAIN = 3;

  private static final int LAYOUT_PERSONALFRAGMENTAGREEMENT = 4;

  private static final int LAYOUT_PERSONALFRAGMENTCUSTOMSETTINGS = 5;

  private static final int LAYOUT_PERSONALFRAGMENTDEVICESWITCH = 6;

  private static final int LAYOUT_PERSONALFRAGMENTINFORMATION = 7;

  private static final int LAYOUT_PERSONALFRAGMENTMINE = 8;

  private static final int LAYOUT_PERSONALFRAGMENTOFFICALPATH = 9;

  private static final int LAYOUT_PERSONALFRAGMENTOPERATELOG = 10;

  private static final int LAYOUT_PERSONALFRAGMENTORGANIZATION = 11;

  private static final int LAYOUT_PERSONALFRAGMENTPERIPHERALSUPPORTSETTING = 12;

  private static final int LAYOUT_PERSONALFRAGMENTSETTING = 13;

  private static final int LAYOUT_PERSONALFRAGMENTSMSSENDRECORD = 14;

  private static final int LAYOUT_PERSONALFRAGMENTVERSIONINFO = 15;

  /**
   * Maps R.layout resource ids, which are large generated ints, to the dense local numbers above
   * so that getDataBinder can switch on them. The initial capacity of 15 equals the number of
   * entries put in the static block. The table is public, static and mutable, and all instances
   * share it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // A layout added here also needs a case in getDataBinder and a tag in InnerLayoutIdLookup.
    // Without the case, the lookup succeeds but the switch matches nothing and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peripheral_support_config, LAYOUT_ITEMPERIPHERALSUPPORTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_config_button, LAYOUT_ITEMPERSONALCONFIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_activity_main, LAYOUT_PERSONALACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_agreement, LAYOUT_PERSONALFRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_custom_settings, LAYOUT_PERSONALFRAGMENTCUSTOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_device_switch, LAYOUT_PERSONALFRAGMENTDEVICESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_information, LAYOUT_PERSONALFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_mine, LAYOUT_PERSONALFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_offical_path, LAYOUT_PERSONALFRAGMENTOFFICALPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_operate_log, LAYOUT_PERSONALFRAGMENTOPERATELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_organization, LAYOUT_PERSONALFRAGMENTORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_peripheral_support_setting, LAYOUT_PERSONALFRAGMENTPERIPHERALSUPPORTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_setting, LAYOUT_PERSONALFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_sms_send_record, LAYOUT_PERSONALFRAGMENTSMSSENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_version_info, LAYOUT_PERSONALFRAGMENTVERSIONINFO);
  }

  /**
   * Builds the binding for a single root view. It returns null only when layoutId is not one of
   * this module's layouts; for the layouts it knows, it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.personal_fragment_mine gives 8, which selects the
    // LAYOUT_PERSONALFRAGMENTMINE case. An unrelated id gives the default 0 and skips the block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a missing tag fails with the same
      // RuntimeException for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and builds the matching binding. A tag
      // from another layout, or a tag that is not a String, fails equals, and the case throws
      // IllegalArgumentException quoting the received tag. Every case returns or throws, so none
      // falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPERIPHERALSUPPORTCONFIG: {
          if ("layout/item_peripheral_support_config_0".equals(tag)) {
            return new ItemPeripheralSupportConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_peripheral_support_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALCONFIGBUTTON: {
          if ("layout/item_personal_config_button_0".equals(tag)) {
            return new ItemPersonalConfigButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_config_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALACTIVITYMAIN: {
          if ("layout/personal_activity_main_0".equals(tag)) {
            return new PersonalActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTAGREEMENT: {
          if ("layout/personal_fragment_agreement_0".equals(tag)) {
            return new PersonalFragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTCUSTOMSETTINGS: {
          if ("layout/personal_fragment_custom_settings_0".equals(tag)) {
            return new PersonalFragmentCustomSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_custom_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTDEVICESWITCH: {
          if ("layout/personal_fragment_device_switch_0".equals(tag)) {
            return new PersonalFragmentDeviceSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_device_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTINFORMATION: {
          if ("layout/personal_fragment_information_0".equals(tag)) {
            return new PersonalFragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTMINE: {
          if ("layout/personal_fragment_mine_0".equals(tag)) {
            return new PersonalFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTOFFICALPATH: {
          if ("layout/personal_fragment_offical_path_0".equals(tag)) {
            return new PersonalFragmentOfficalPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_offical_path is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTOPERATELOG: {
          if ("layout/personal_fragment_operate_log_0".equals(tag)) {
            return new PersonalFragmentOperateLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_operate_log is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTORGANIZATION: {
          if ("layout/personal_fragment_organization_0".equals(tag)) {
            return new PersonalFragmentOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTPERIPHERALSUPPORTSETTING: {
          if ("layout/personal_fragment_peripheral_support_setting_0".equals(tag)) {
            return new PersonalFragmentPeripheralSupportSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_peripheral_support_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTSETTING: {
          if ("layout/personal_fragment_setting_0".equals(tag)) {
            return new PersonalFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTSMSSENDRECORD: {
          if ("layout/personal_fragment_sms_send_record_0".equals(tag)) {
            return new PersonalFragmentSmsSendRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_sms_send_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTVERSIONINFO: {
          if ("layout/personal_fragment_version_info_0".equals(tag)) {
            return new PersonalFragmentVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_version_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant that returns null for every input. It returns early for a null or empty
   * array. For a layout of this module, it still throws RuntimeException first if the first view
   * has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/personal_fragment_mine_0" back into
   * R.layout.personal_fragment_mine. It returns 0 for a null tag, which is checked before the map
   * lookup, and for any tag missing from the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id; for example, 14 gives "title" and 0 gives "_all".
   * SparseArray.get returns null for any id outside 0 to 16, so the result may be null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call. The capacity of 4 matches the four
   * mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welretro.common.DataBinderMapperImpl());
    result.add(new com.welretro.lib_base.DataBinderMapperImpl());
    result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables, with keys 0 to 16 and no gaps, so the capacity of 17
   * matches the entry count. After "_all", the names appear in alphabetical order with consecutive
   * ids.
   */
  public static class InnerBrLookup {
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

  /**
   * Maps each tag string tested in getDataBinder to its R.layout id. Every key must match the
   * literal in the corresponding getDataBinder case, or getLayoutId and getDataBinder will
   * disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/item_peripheral_support_config_0", R.layout.item_peripheral_support_config);
      sKeys.put("layout/item_personal_config_button_0", R.layout.item_personal_config_button);
      sKeys.put("layout/personal_activity_main_0", R.layout.personal_activity_main);
      sKeys.put("layout/personal_fragment_agreement_0", R.layout.personal_fragment_agreement);
      sKeys.put("layout/personal_fragment_custom_settings_0", R.layout.personal_fragment_custom_settings);
      sKeys.put("layout/personal_fragment_device_switch_0", R.layout.personal_fragment_device_switch);
      sKeys.put("layout/personal_fragment_information_0", R.layout.personal_fragment_information);
      sKeys.put("layout/personal_fragment_mine_0", R.layout.personal_fragment_mine);
      sKeys.put("layout/personal_fragment_offical_path_0", R.layout.personal_fragment_offical_path);
      sKeys.put("layout/personal_fragment_operate_log_0", R.layout.personal_fragment_operate_log);
      sKeys.put("layout/personal_fragment_organization_0", R.layout.personal_fragment_organization);
      sKeys.put("layout/personal_fragment_peripheral_support_setting_0", R.layout.personal_fragment_peripheral_support_setting);
      sKeys.put("layout/personal_fragment_setting_0", R.layout.personal_fragment_setting);
      sKeys.put("layout/personal_fragment_sms_send_record_0", R.layout.personal_fragment_sms_send_record);
      sKeys.put("layout/personal_fragment_version_info_0", R.layout.personal_fragment_version_info);
    }
  }
}

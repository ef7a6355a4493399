/*
 * Maps this module's layout resource ids and root view tags to their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local constant from 1 to 7. getDataBinder
 * switches on that constant, requires the root view tag to equal the expected "layout/<name>_0"
 * string, and constructs the matching Impl. getLayoutId does the reverse, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to names through
 * InnerBrLookup. collectDependencies returns the mappers of the four other modules so that ids
 * this class does not know can be served by them.
 */
package com.welretro.jointdist.template_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.template_manage.databinding.ActivityTemplateManageBindingImpl;
import com.welretro.jointdist.template_manage.databinding.FragmentCustomLabelManageBindingImpl;
import com.welretro.jointdist.template_manage.databinding.FragmentSendSmsBindingImpl;
import com.welretro.jointdist.template_manage.databinding.FragmentTemplateManageBindingImpl;
import com.welretro.jointdist.template_manage.databinding.ItemAddressLabelBindingImpl;
import com.welretro.jointdist.template_manage.databinding.ItemCommonTemplateManageBindingImpl;
import com.welretro.jointdist.template_manage.databinding.ItemSmsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYTEMPLATEMANAGE = 1;

    private static final int LAYOUT_FRAGMENTCUSTOMLABELMANAGE = 2;

    private static final int LAYOUT_FRAGMENTSENDSMS = 3;

    private static final int LAYOUT_FRAGMENTTEMPLATEMANAGE = 4;

    private static final int LAYOUT_ITEMADDRESSLABEL = 5;

    private static final int LAYOUT_ITEMCOMMONTEMPLATEMANAGE = 6;

    private static final int LAYOUT_ITEMSMS = 7;

    /**
     * Sized for the seven layouts; each resource id maps to one of the constants above.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.activity_template_manage, LAYOUT_ACTIVITYTEMPLATEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.fragment_custom_label_manage, LAYOUT_FRAGMENTCUSTOMLABELMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.fragment_send_sms, LAYOUT_FRAGMENTSENDSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.fragment_template_manage, LAYOUT_FRAGMENTTEMPLATEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.item_address_label, LAYOUT_ITEMADDRESSLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.item_common_template_manage, LAYOUT_ITEMCOMMONTEMPLATEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.jointdist.template_manage.R.layout.item_sms, LAYOUT_ITEMSMS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a resource id from another module is absent, so get returns 0, the block is
        // skipped and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root with no tag cannot be checked against the expected string, so it is rejected
            // before the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYTEMPLATEMANAGE: {
                    // equals is called on the literal, so a tag of any type is compared safely.
                    // Anything but this exact string throws an IllegalArgumentException naming the
                    // layout and the tag received.
                    if ("layout/activity_template_manage_0".equals(tag)) {
                        return new ActivityTemplateManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_template_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMLABELMANAGE: {
                    if ("layout/fragment_custom_label_manage_0".equals(tag)) {
                        return new FragmentCustomLabelManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_label_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSENDSMS: {
                    if ("layout/fragment_send_sms_0".equals(tag)) {
                        return new FragmentSendSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEMPLATEMANAGE: {
                    if ("layout/fragment_template_manage_0".equals(tag)) {
                        return new FragmentTemplateManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_template_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDRESSLABEL: {
                    if ("layout/item_address_label_0".equals(tag)) {
                        return new ItemAddressLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address_label is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONTEMPLATEMANAGE: {
                    if ("layout/item_common_template_manage_0".equals(tag)) {
                        return new ItemCommonTemplateManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_template_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMS: {
                    if ("layout/item_sms_0".equals(tag)) {
                        return new ItemSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sms is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside this module's table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No case here builds a binding: a known layout whose first view has no tag throws, and
        // every other path returns null.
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
        // A null tag gets 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Guards the unboxing, so a tag missing from the map gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 14.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welretro.common.DataBinderMapperImpl());
        result.add(new com.welretro.lib_base.DataBinderMapperImpl());
        result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable ids 0 to 14 with their names, in alphabetical order after "_all" at 0.
     */
    public static class InnerBrLookup {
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
     * Inverse of the tag checks in getDataBinder; each key must match those literals exactly, or
     * getLayoutId returns 0 for that layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_template_manage_0", com.welretro.jointdist.template_manage.R.layout.activity_template_manage);
            sKeys.put("layout/fragment_custom_label_manage_0", com.welretro.jointdist.template_manage.R.layout.fragment_custom_label_manage);
            sKeys.put("layout/fragment_send_sms_0", com.welretro.jointdist.template_manage.R.layout.fragment_send_sms);
            sKeys.put("layout/fragment_template_manage_0", com.welretro.jointdist.template_manage.R.layout.fragment_template_manage);
            sKeys.put("layout/item_address_label_0", com.welretro.jointdist.template_manage.R.layout.item_address_label);
            sKeys.put("layout/item_common_template_manage_0", com.welretro.jointdist.template_manage.R.layout.item_common_template_manage);
            sKeys.put("layout/item_sms_0", com.welretro.jointdist.template_manage.R.layout.item_sms);
        }
    }
}

/*
 * Resolves layout resource ids and view tags to the binding classes of this module's 18 layouts,
 * and turns property ids into names. getDataBinder first translates a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 18. It then checks the root view's tag
 * string before building the matching *BindingImpl. getLayoutId works in the other direction, from
 * a tag string back to the resource id, and convertBrIdToString maps property ids to names.
 * Layouts this module does not know are reached through the mappers that collectDependencies
 * returns.
 */
package com.welretro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welretro.common.databinding.BottomsheetBaseBindingImpl;
import com.welretro.common.databinding.BottomsheetListBindingImpl;
import com.welretro.common.databinding.DialogBaseBindingImpl;
import com.welretro.common.databinding.DialogEditBindingImpl;
import com.welretro.common.databinding.DialogEditDistBindingImpl;
import com.welretro.common.databinding.DialogInputPhoneBindingImpl;
import com.welretro.common.databinding.DialogListBindingImpl;
import com.welretro.common.databinding.DialogModifyPasswordBindingImpl;
import com.welretro.common.databinding.DialogSignTypeBindingImpl;
import com.welretro.common.databinding.DialogSomeTextWithColorBindingImpl;
import com.welretro.common.databinding.DialogYtoCheckBindingImpl;
import com.welretro.common.databinding.EmptyListBindingImpl;
import com.welretro.common.databinding.IncludeSearchBindingImpl;
import com.welretro.common.databinding.ItemAddressLabelBindingImpl;
import com.welretro.common.databinding.ItemDialogSignTypeBindingImpl;
import com.welretro.common.databinding.ItemEmplateManageBindingImpl;
import com.welretro.common.databinding.ItemExpressNumBindingImpl;
import com.welretro.common.databinding.ItemSmsModuleNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: all tables are static and filled once in static initializers, so every
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of this module's layouts". Each constant must be unique
     * and must also appear as a case in getDataBinder.
     */
    private static final int LAYOUT_BOTTOMSHEETBASE = 1;

    private static final int LAYOUT_BOTTOMSHEETLIST = 2;

    private static final int LAYOUT_DIALOGBASE = 3;

    private static final int LAYOUT_DIALOGEDIT = 4;

    private static final int LAYOUT_DIALOGEDITDIST = 5;

    private static final int LAYOUT_DIALOGINPUTPHONE = 6;

    private static final int LAYOUT_DIALOGLIST = 7;

    private static final int LAYOUT_DIALOGMODIFYPASSWORD = 8;

    private static final int LAYOUT_DIALOGSIGNTYPE = 9;

    private static final int LAYOUT_DIALOGSOMETEXTWITHCOLOR = 10;

    private static final int LAYOUT_DIALOGYTOCHECK = 11;

    private static final int LAYOUT_EMPTYLIST = 12;

    private static final int LAYOUT_INCLUDESEARCH = 13;

    private static final int LAYOUT_ITEMADDRESSLABEL = 14;

    private static final int LAYOUT_ITEMDIALOGSIGNTYPE = 15;

    private static final int LAYOUT_ITEMEMPLATEMANAGE = 16;

    private static final int LAYOUT_ITEMEXPRESSNUM = 17;

    private static final int LAYOUT_ITEMSMSMODULENAME = 18;

    /**
     * Maps the large, sparse R.layout resource ids to the dense constants 1 to 18 above so the
     * switch in getDataBinder can use them. The initial capacity of 18 equals the number of
     * entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Adding a layout takes three matching edits: an entry here, a case in getDataBinder and a
        // tag entry in InnerLayoutIdLookup. Without the case, getDataBinder falls out of the
        // switch and returns null. Without the tag entry, getLayoutId returns 0 for that layout's
        // tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.bottomsheet_base, LAYOUT_BOTTOMSHEETBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.bottomsheet_list, LAYOUT_BOTTOMSHEETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_base, LAYOUT_DIALOGBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_edit_dist, LAYOUT_DIALOGEDITDIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_input_phone, LAYOUT_DIALOGINPUTPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_list, LAYOUT_DIALOGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_modify_password, LAYOUT_DIALOGMODIFYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_sign_type, LAYOUT_DIALOGSIGNTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_some_text_with_color, LAYOUT_DIALOGSOMETEXTWITHCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.dialog_yto_check, LAYOUT_DIALOGYTOCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.empty_list, LAYOUT_EMPTYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.include_search, LAYOUT_INCLUDESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.item_address_label, LAYOUT_ITEMADDRESSLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.item_dialog_sign_type, LAYOUT_ITEMDIALOGSIGNTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.item_emplate_manage, LAYOUT_ITEMEMPLATEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.item_express_num, LAYOUT_ITEMEXPRESSNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welretro.common.R.layout.item_sms_module_name, LAYOUT_ITEMSMSMODULENAME);
    }

    /**
     * Builds a new list on each call holding three other modules' mappers, so layouts and property
     * ids that this mapper does not know can be resolved by them; this class keeps no reference to
     * the list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welretro.lib_base.DataBinderMapperImpl());
        result.add(new com.brivitro.framework.webapp.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view, with three outcomes. It returns null
     * when layoutId is not one of this module's layouts, because the lookup gives 0. It throws a
     * RuntimeException when the layout is known but the root has no tag. Otherwise the tag must
     * equal that layout's "layout/<name>_0" string, or an IllegalArgumentException names the
     * layout and the tag received. Example: R.layout.dialog_list maps to 7, the tag
     * "layout/dialog_list_0" matches, and a DialogListBindingImpl is built over the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read, and it is checked before the switch, so a missing
            // tag fails the same way for every known layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so no known layout reaches the final return
            // null.
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETBASE: {
                    // equals is called on the string literal, so a tag that is not a String just
                    // fails the comparison and reaches the throw instead of causing a
                    // ClassCastException.
                    if ("layout/bottomsheet_base_0".equals(tag)) {
                        return new BottomsheetBaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_base is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETLIST: {
                    if ("layout/bottomsheet_list_0".equals(tag)) {
                        return new BottomsheetListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBASE: {
                    if ("layout/dialog_base_0".equals(tag)) {
                        return new DialogBaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDIT: {
                    if ("layout/dialog_edit_0".equals(tag)) {
                        return new DialogEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITDIST: {
                    if ("layout/dialog_edit_dist_0".equals(tag)) {
                        return new DialogEditDistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_dist is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUTPHONE: {
                    if ("layout/dialog_input_phone_0".equals(tag)) {
                        return new DialogInputPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLIST: {
                    if ("layout/dialog_list_0".equals(tag)) {
                        return new DialogListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMODIFYPASSWORD: {
                    if ("layout/dialog_modify_password_0".equals(tag)) {
                        return new DialogModifyPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_modify_password is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSIGNTYPE: {
                    if ("layout/dialog_sign_type_0".equals(tag)) {
                        return new DialogSignTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_type is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSOMETEXTWITHCOLOR: {
                    if ("layout/dialog_some_text_with_color_0".equals(tag)) {
                        return new DialogSomeTextWithColorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_some_text_with_color is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGYTOCHECK: {
                    if ("layout/dialog_yto_check_0".equals(tag)) {
                        return new DialogYtoCheckBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_yto_check is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYLIST: {
                    if ("layout/empty_list_0".equals(tag)) {
                        return new EmptyListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_list is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDESEARCH: {
                    if ("layout/include_search_0".equals(tag)) {
                        return new IncludeSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDRESSLABEL: {
                    if ("layout/item_address_label_0".equals(tag)) {
                        return new ItemAddressLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address_label is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIALOGSIGNTYPE: {
                    if ("layout/item_dialog_sign_type_0".equals(tag)) {
                        return new ItemDialogSignTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_sign_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEMPLATEMANAGE: {
                    if ("layout/item_emplate_manage_0".equals(tag)) {
                        return new ItemEmplateManageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_emplate_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXPRESSNUM: {
                    if ("layout/item_express_num_0".equals(tag)) {
                        return new ItemExpressNumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_express_num is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMSMODULENAME: {
                    if ("layout/item_sms_module_name_0".equals(tag)) {
                        return new ItemSmsModuleNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sms_module_name is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Variant for a root made of several views. A null or empty array gives null. For a known
     * layout only the first view's tag must be non-null; after that check, null is returned for
     * every layout id, because no case here builds a binding from several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
     * Reverse lookup from a view's tag string to the R.layout id registered for that exact tag in
     * InnerLayoutIdLookup. A null or unknown tag gives 0, which is never a valid Android resource
     * id, so callers can treat it as "not found".
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check before unboxing avoids a NullPointerException for tags that belong to
        // other modules.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a local property id; for example, 13 gives "title". Ids
     * outside 0 to 14 give null, because SparseArray.get returns null for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Property-name table of 15 entries, keyed 0 to 14 in alphabetical order of name with "_all"
     * at 0. In this class only convertBrIdToString reads it.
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
     * Tag-to-resource table read by getLayoutId. Its keys are the same strings that getDataBinder
     * compares tags against, so renaming a layout means changing both places.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

        static {
            sKeys.put("layout/bottomsheet_base_0", com.welretro.common.R.layout.bottomsheet_base);
            sKeys.put("layout/bottomsheet_list_0", com.welretro.common.R.layout.bottomsheet_list);
            sKeys.put("layout/dialog_base_0", com.welretro.common.R.layout.dialog_base);
            sKeys.put("layout/dialog_edit_0", com.welretro.common.R.layout.dialog_edit);
            sKeys.put("layout/dialog_edit_dist_0", com.welretro.common.R.layout.dialog_edit_dist);
            sKeys.put("layout/dialog_input_phone_0", com.welretro.common.R.layout.dialog_input_phone);
            sKeys.put("layout/dialog_list_0", com.welretro.common.R.layout.dialog_list);
            sKeys.put("layout/dialog_modify_password_0", com.welretro.common.R.layout.dialog_modify_password);
            sKeys.put("layout/dialog_sign_type_0", com.welretro.common.R.layout.dialog_sign_type);
            sKeys.put("layout/dialog_some_text_with_color_0", com.welretro.common.R.layout.dialog_some_text_with_color);
            sKeys.put("layout/dialog_yto_check_0", com.welretro.common.R.layout.dialog_yto_check);
            sKeys.put("layout/empty_list_0", com.welretro.common.R.layout.empty_list);
            sKeys.put("layout/include_search_0", com.welretro.common.R.layout.include_search);
            sKeys.put("layout/item_address_label_0", com.welretro.common.R.layout.item_address_label);
            sKeys.put("layout/item_dialog_sign_type_0", com.welretro.common.R.layout.item_dialog_sign_type);
            sKeys.put("layout/item_emplate_manage_0", com.welretro.common.R.layout.item_emplate_manage);
            sKeys.put("layout/item_express_num_0", com.welretro.common.R.layout.item_express_num);
            sKeys.put("layout/item_sms_module_name_0", com.welretro.common.R.layout.item_sms_module_name);
        }
    }
}

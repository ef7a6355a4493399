/*
 * Conversion callback for ListUtils that turns each ZMASPickerBean.ActionItem into a second-level
 * picker entry through ZMASPicker.convertToListBean.
 */
package com.brivitro.framework.zmas.handler.test;

import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.window.api.ZMASPicker;
import com.brivitro.framework.zmas.window.api.request.ZMASPickerBean;

/**
 * Converts a picker action item to a second-level picker entry.
 */
public final class PickerItemConverter implements ListUtils.ConvertCallback {

    /**
     * The converter holds no state, so this one instance can be shared by every caller.
     */
    public static final PickerItemConverter ONE_INDEX = new PickerItemConverter();

    @Override
    public Object call(Object data) {
        // Any element that is not an ActionItem throws ClassCastException here.
        return ZMASPicker.convertToListBean((ZMASPickerBean.ActionItem) data);
    }
}

/*
 * Inflates the picker_view_linkage binding and attaches it to this layout. The binding is public,
 * so the owner reaches the three wheels through it. There is only the attribute-set constructor.
 */
package com.brivitro.framework.zrn.modules.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brivitro.framework.zrn.databinding.PickerViewLinkageBinding;

/**
 * The RN picker's linked columns: three wheels where each depends on the one before
 * (picker_view_linkage).
 */
public class PickerViewLinkage extends LinearLayout {

    public final PickerViewLinkageBinding binding;

    public PickerViewLinkage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PickerViewLinkageBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

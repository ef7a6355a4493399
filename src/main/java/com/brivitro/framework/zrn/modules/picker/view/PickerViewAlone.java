/*
 * Inflates the picker_view_alone binding and attaches it to this layout. The binding is public, so
 * the owner reaches the wheels through it. There is only the attribute-set constructor.
 */
package com.brivitro.framework.zrn.modules.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brivitro.framework.zrn.databinding.PickerViewAloneBinding;

/**
 * The RN picker's independent columns: one wheel per column side by side (picker_view_alone).
 */
public class PickerViewAlone extends LinearLayout {

    public final PickerViewAloneBinding binding;

    public PickerViewAlone(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PickerViewAloneBinding.inflate(LayoutInflater.from(context), this, true);
    }
}

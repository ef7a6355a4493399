/*
 * Inherits view creation and the colors prop from RNLinearGradient unchanged; only the name
 * returned by getName differs.
 */
package com.brivitro.framework.zrn.components.brick.lineargradient;

import androidx.annotation.NonNull;

import com.brivitro.framework.zrn.components.ViewNameConstants;
import com.brivitro.framework.zrn.components.lineargradient.RNLinearGradient;

/**
 * The brick library's linear gradient (ZLinearGradient): the same view under its own name.
 */
public class ZRNLinearGradient extends RNLinearGradient {

    @NonNull
    @Override
    public String getName() {
        return ViewNameConstants.Z_LINEAR_GRADIENT;
    }
}

/*
 * Inherits RNViewPager's ViewPager2 handling unchanged; only the name returned by getName differs.
 */
package com.brivitro.framework.zrn.components.brick.viewpager;

import androidx.annotation.NonNull;

import com.brivitro.framework.zrn.components.ViewNameConstants;
import com.brivitro.framework.zrn.components.viewpager.RNViewPager;

/**
 * The brick library's view pager (ZViewPager): the same pager under its own name.
 */
public class ZRNViewPager extends RNViewPager {

    @NonNull
    @Override
    public String getName() {
        return ViewNameConstants.Z_VIEW_PAGER;
    }
}

/*
 * Holds typed references to the views of personal_fragment_operate_log. These are a search row
 * with a button, a clearable keyword field and a scan image, then a result container, a TabLayout
 * with a ViewPager2, and the binding of an included toolbar layout. The subclass passes them
 * positionally to the protected constructor, which stores each one once in a final field. Only the
 * three-argument inflate exists, so callers always pass a parent and an attach flag.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.welretro.jointdist.personal.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for personal_fragment_operate_log.xml: the waybill search row, and the record and track pages in tabs (argument order as in the Impl).
 */
public abstract class PersonalFragmentOperateLogBinding extends ViewDataBinding {
    @NonNull public final androidx.appcompat.widget.AppCompatButton btnSearchWb;
    @NonNull public final com.welretro.common.widget.ClearEditText clearEditKeyword;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView imgScan;
    /**
     * This is not a view but the binding of the included toolbar layout; its own fields reach the
     * toolbar's views.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout resultCl;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat search;
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Every view argument here has its own type, so passing them out of order gives a compile
     * error rather than swapped views.
     */
    protected PersonalFragmentOperateLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatButton btnSearchWb,
            com.welretro.common.widget.ClearEditText clearEditKeyword,
            androidx.appcompat.widget.AppCompatImageView imgScan,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding commonToolbar,
            androidx.constraintlayout.widget.ConstraintLayout resultCl,
            androidx.appcompat.widget.LinearLayoutCompat search,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearchWb = btnSearchWb;
        this.clearEditKeyword = clearEditKeyword;
        this.imgScan = imgScan;
        this.commonToolbar = commonToolbar;
        this.resultCl = resultCl;
        this.search = search;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PersonalFragmentOperateLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_operate_log, root, attachToRoot);
    }

    public static PersonalFragmentOperateLogBinding bind(@NonNull View view) {
        // view must be the data-binding root of this layout; the result is cast to this type.
        return (PersonalFragmentOperateLogBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_operate_log);
    }
}

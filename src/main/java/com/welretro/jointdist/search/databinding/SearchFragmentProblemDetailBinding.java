/*
 * Holds typed references to the problem-detail layout's views, the included toolbar's own binding,
 * and one bindable Boolean, mLayoutVisible. A subclass finds the views, passes them to the
 * constructor, and implements setLayoutVisible. The fields are assigned once there and only read
 * afterwards; the getter returns whatever the setter last stored.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Every public view field is final and assigned only in the constructor, so the same view objects
 * serve for the whole life of the binding.
 */
public abstract class SearchFragmentProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgViewExpCompany;

  @NonNull
  public final LayoutCommonToolbarBinding layoutCommonToolbar;

  @NonNull
  public final AppCompatTextView preoblemDescAtv;

  @NonNull
  public final AppCompatTextView expressInfoAtv;

  @NonNull
  public final AppCompatTextView preoblemTypeAtv;

  @NonNull
  public final RecyclerView problemImgRyv;

  @NonNull
  public final View questionDeliverLine;

  @NonNull
  public final TabLayout tabLayoutRecord;

  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpCompany;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvScanner;

  @NonNull
  public final ViewPager2 vpRecord;

  @Bindable
  public Boolean mLayoutVisible;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects to track. Subclasses must
   * pass the views in exactly this parameter order.
   */
  public SearchFragmentProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgViewExpCompany, LayoutCommonToolbarBinding layoutCommonToolbar,
      ConstraintLayout layoutBasicInfo, AppCompatTextView preoblemDescAtv,
      AppCompatTextView expressInfoAtv, AppCompatTextView preoblemTypeAtv,
      RecyclerView problemImgRyv, View questionDeliverLine, TabLayout tabLayoutRecord,
      ConstraintLayout trajectoryVp, TextView tvBillCode, TextView tvExpCompany,
      TextView tvSalesman, TextView tvScanner, ViewPager2 vpRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewExpCompany = imgViewExpCompany;
    this.layoutCommonToolbar = layoutCommonToolbar;
    this.preoblemDescAtv = preoblemDescAtv;
    this.expressInfoAtv = expressInfoAtv;
    this.preoblemTypeAtv = preoblemTypeAtv;
    this.problemImgRyv = problemImgRyv;
    this.questionDeliverLine = questionDeliverLine;
    this.tabLayoutRecord = tabLayoutRecord;
    this.tvBillCode = tvBillCode;
    this.tvExpCompany = tvExpCompany;
    this.tvSalesman = tvSalesman;
    this.tvScanner = tvScanner;
    this.vpRecord = vpRecord;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the change reaches the
   * views on the next pass.
   */
  public abstract void setLayoutVisible(@Nullable Boolean layoutVisible);

  @Nullable
  public Boolean getLayoutVisible() {
    // Returns the last value given to setLayoutVisible, or null before any call.
    return mLayoutVisible;
  }
}

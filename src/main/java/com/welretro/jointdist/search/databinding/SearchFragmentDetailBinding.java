package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Views of search_fragment_detail with ids.
 */
public abstract class SearchFragmentDetailBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView imgViewExpCompany;
  @NonNull public final LayoutCommonToolbarBinding toolbar;
  @NonNull public final ConstraintLayout layoutBasicInfo;
  @NonNull public final Button sendMessBt;
  @NonNull public final LinearLayout smsSendStatusLl;
  @NonNull public final TextView smsSendStatusTv;
  @NonNull public final TabLayout tabLayoutRecord;
  @NonNull public final TextView tvBillCode;
  @NonNull public final TextView tvExpCompany;
  @NonNull public final TextView tvSalesman;
  @NonNull public final TextView tvScanner;
  @NonNull public final TextView tvTip;
  @NonNull public final TextView tvTipType;
  @NonNull public final ViewPager2 vpRecord;

  protected SearchFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgViewExpCompany, LayoutCommonToolbarBinding toolbar,
      ConstraintLayout layoutBasicInfo, Button sendMessBt, LinearLayout smsSendStatusLl,
      TextView smsSendStatusTv, TabLayout tabLayoutRecord, TextView tvBillCode, TextView tvExpCompany,
      TextView tvSalesman, TextView tvScanner, TextView tvTip, TextView tvTipType, ViewPager2 vpRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewExpCompany = imgViewExpCompany;
    this.toolbar = toolbar;
    this.layoutBasicInfo = layoutBasicInfo;
    this.sendMessBt = sendMessBt;
    this.smsSendStatusLl = smsSendStatusLl;
    this.smsSendStatusTv = smsSendStatusTv;
    this.tabLayoutRecord = tabLayoutRecord;
    this.tvBillCode = tvBillCode;
    this.tvExpCompany = tvExpCompany;
    this.tvSalesman = tvSalesman;
    this.tvScanner = tvScanner;
    this.tvTip = tvTip;
    this.tvTipType = tvTipType;
    this.vpRecord = vpRecord;
  }
}

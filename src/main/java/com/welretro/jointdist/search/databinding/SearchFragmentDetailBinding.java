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
 * Views of search_fragment_detail with ids. The fields the detail screen reads keep the short
 * names it uses (a: brand logo, c: basic info card, d: send-SMS button, e: SMS state, f/m: record
 * tabs and pages, g..l: bill code, brand, courier, scanner, prompt and prompt type).
 */
public abstract class SearchFragmentDetailBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView a;
  @NonNull public final LayoutCommonToolbarBinding toolbar;
  @NonNull public final ConstraintLayout c;
  @NonNull public final Button d;
  @NonNull public final LinearLayout smsSendStatusLl;
  @NonNull public final TextView e;
  @NonNull public final TabLayout f;
  @NonNull public final TextView g;
  @NonNull public final TextView h;
  @NonNull public final TextView i;
  @NonNull public final TextView j;
  @NonNull public final TextView k;
  @NonNull public final TextView l;
  @NonNull public final ViewPager2 m;

  protected SearchFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgViewExpCompany, LayoutCommonToolbarBinding toolbar,
      ConstraintLayout layoutBasicInfo, Button sendMessBt, LinearLayout smsSendStatusLl,
      TextView smsSendStatusTv, TabLayout tabLayoutRecord, TextView tvBillCode, TextView tvExpCompany,
      TextView tvSalesman, TextView tvScanner, TextView tvTip, TextView tvTipType, ViewPager2 vpRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = imgViewExpCompany;
    this.toolbar = toolbar;
    this.c = layoutBasicInfo;
    this.d = sendMessBt;
    this.smsSendStatusLl = smsSendStatusLl;
    this.e = smsSendStatusTv;
    this.f = tabLayoutRecord;
    this.g = tvBillCode;
    this.h = tvExpCompany;
    this.i = tvSalesman;
    this.j = tvScanner;
    this.k = tvTip;
    this.l = tvTipType;
    this.m = vpRecord;
  }
}

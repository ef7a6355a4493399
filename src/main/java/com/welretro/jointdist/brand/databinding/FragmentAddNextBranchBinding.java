/*
 * Abstract binding whose final fields expose views from its layout: EditTexts,
 * AppCompatCheckBoxes, Buttons, a LinearLayout, plain Views and the included toolbar's binding.
 * FragmentAddNextBranchBindingImpl resolves them from its slot array and hands them in through the
 * constructor. setViewModel is the typed setter that its setVariable routes the
 * ExpressBrandViewModel to.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentAddNextBranchBinding extends ViewDataBinding {
  @NonNull
  public final View addPageFirstView;

  @NonNull
  public final View belowPhoneNumView;

  @NonNull
  public final EditText brandHeadNameEt;

  @NonNull
  public final EditText codeFieldEt;

  @NonNull
  public final Button deleteBrandInfoBt;

  @NonNull
  public final AppCompatCheckBox disableAcb;

  @NonNull
  public final LinearLayout editBrandLl;

  @NonNull
  public final EditText headPhoneEt;

  /**
   * A binding object for the included toolbar layout rather than a View, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final EditText nameFieldEt;

  @NonNull
  public final Button saveBrandInfoBt;

  @NonNull
  public final AppCompatCheckBox useAcb;

  /**
   * The subclass's super call must match this positional order argument by argument; several
   * neighbouring parameters share a type, so a swap on one side still type-checks but attaches the
   * wrong view to a field.
   */
  public FragmentAddNextBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addPageFirstView, View belowPhoneNumView, EditText brandHeadNameEt, EditText codeFieldEt,
      TextView codeFieldTv, Button deleteBrandInfoBt, AppCompatCheckBox disableAcb,
      LinearLayout editBrandLl, EditText headPhoneEt, LayoutCommonToolbarBinding toolbar,
      EditText nameFieldEt, TextView nameFieldTv, TextView palmPasswordFieldTv,
      Button saveBrandInfoBt, TextView statusFieldTv, TextView unopenPagePhoneNumFieldTv,
      AppCompatCheckBox useAcb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPageFirstView = addPageFirstView;
    this.belowPhoneNumView = belowPhoneNumView;
    this.brandHeadNameEt = brandHeadNameEt;
    this.codeFieldEt = codeFieldEt;
    this.deleteBrandInfoBt = deleteBrandInfoBt;
    this.disableAcb = disableAcb;
    this.editBrandLl = editBrandLl;
    this.headPhoneEt = headPhoneEt;
    this.toolbar = toolbar;
    this.nameFieldEt = nameFieldEt;
    this.saveBrandInfoBt = saveBrandInfoBt;
    this.useAcb = useAcb;
  }

  /**
   * Declared here so code holding only this base type can set the view model.
   */
  public abstract void setViewModel(@Nullable ExpressBrandViewModel viewModel);
}

/*
 * Abstract binding whose final fields expose the views of its layout: EditTexts, TextViews, two
 * Buttons, a RelativeLayout, several plain Views and the included toolbar's binding.
 * FragmentBranchesInfoDetailBindingImpl resolves them from a 33-slot array and passes them to the
 * constructor. The two abstract setters, setClickListener and setViewModel, are the typed routes
 * its setVariable uses for variable ids 26 and 38.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentBranchesInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View belowBranchHeadView;

  @NonNull
  public final View belowBranchesCodeLine;

  @NonNull
  public final View belowPhoneNumView;

  @NonNull
  public final View belowProvinceView;

  @NonNull
  public final EditText branchHeadEt;

  @NonNull
  public final View brancheFirstLine;

  @NonNull
  public final View brancheFirstView;

  @NonNull
  public final View brancheSecondView;

  @NonNull
  public final View brancheThirdLine;

  @NonNull
  public final View brancheThirdView;

  @NonNull
  public final EditText branchesCodeEt;

  @NonNull
  public final EditText branchesNameEt;

  @NonNull
  public final TextView brandCodeTv;

  /**
   * Declared as a plain View, so code needing methods of a more specific type has to cast it.
   */
  @NonNull
  public final View canEditScrollView;

  @NonNull
  public final EditText centerCodeEt;

  @NonNull
  public final EditText centerNameEt;

  @NonNull
  public final EditText contactWayHeadEt;

  @NonNull
  public final Button deleteBrandInfoBt;

  @NonNull
  public final RelativeLayout editLl;

  @NonNull
  public final TextView expressNameTv;

  /**
   * A binding object for the included toolbar layout rather than a View; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final EditText provinceEt;

  @NonNull
  public final Button saveBrandInfoBt;

  /**
   * The subclass's super call matches this order argument by argument; long runs of parameters
   * share the type View, EditText or TextView, so moving one entry on a single side still
   * type-checks yet binds the wrong view, e.g. swapping slots 14 and 17 there would exchange
   * belowBranchesCodeLine and belowPhoneNumView.
   */
  public FragmentBranchesInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View belowBranchHeadView, View belowBranchesCodeLine,
      View belowPhoneNumView, View belowProvinceView, EditText branchHeadEt, TextView branchHeadFieldTv,
      View brancheFirstLine, View brancheFirstView, View brancheSecondView, View brancheThirdLine,
      View brancheThirdView, EditText branchesCodeEt, TextView branchesCodeFieldTv,
      EditText branchesNameEt, TextView branchesNameFieldTv, TextView brandCodeTv,
      View canEditScrollView, TextView centerCodeBelongCodeTv, EditText centerCodeEt,
      EditText centerNameEt, TextView contactWayFieldTv, EditText contactWayHeadEt,
      Button deleteBrandInfoBt, RelativeLayout editLl, TextView expressBrandCodeTv,
      TextView expressBrandTv, TextView expressNameTv, LayoutCommonToolbarBinding toolbar,
      NestedScrollView infoSv, EditText provinceEt, TextView provinceFieldTv,
      Button saveBrandInfoBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belowBranchHeadView = belowBranchHeadView;
    this.belowBranchesCodeLine = belowBranchesCodeLine;
    this.belowPhoneNumView = belowPhoneNumView;
    this.belowProvinceView = belowProvinceView;
    this.branchHeadEt = branchHeadEt;
    this.brancheFirstLine = brancheFirstLine;
    this.brancheFirstView = brancheFirstView;
    this.brancheSecondView = brancheSecondView;
    this.brancheThirdLine = brancheThirdLine;
    this.brancheThirdView = brancheThirdView;
    this.branchesCodeEt = branchesCodeEt;
    this.branchesNameEt = branchesNameEt;
    this.brandCodeTv = brandCodeTv;
    this.canEditScrollView = canEditScrollView;
    this.centerCodeEt = centerCodeEt;
    this.centerNameEt = centerNameEt;
    this.contactWayHeadEt = contactWayHeadEt;
    this.deleteBrandInfoBt = deleteBrandInfoBt;
    this.editLl = editLl;
    this.expressNameTv = expressNameTv;
    this.toolbar = toolbar;
    this.provinceEt = provinceEt;
    this.saveBrandInfoBt = saveBrandInfoBt;
  }

  /**
   * Typed setter reached from setVariable for id 26.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Typed setter reached from setVariable for id 38.
   */
  public abstract void setViewModel(@Nullable ExpressBrandViewModel viewModel);
}

/*
 * Abstract binding for the express-account screen: it holds typed references to that layout's
 * views and leaves setViewModel to a subclass. DataBinderMapperImpl builds
 * FragmentRoleExpressAccountInfoBindingImpl for this layout, and that class passes the views to
 * the protected constructor in parameter order. The constructor stores each argument in its own
 * field, then stores many of them again under a second name. As a result, 27 views can be reached
 * through two fields that hold the same object. There are no @Bindable variables here, and the
 * view model is the only setter.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentRoleExpressAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View belowBranchesBelongToView;

  @NonNull
  public final android.view.View belowNameView;

  @NonNull
  public final android.view.View belowPalmPasswordView;

  @NonNull
  public final android.view.View belowPasswordView;

  @NonNull
  public final android.view.View belowPhoneNumView;

  @NonNull
  public final android.view.View belowThreeSectionsCodeView;

  @NonNull
  public final android.widget.LinearLayout bottomButtonLl;

  @NonNull
  public final android.widget.TextView branchStar;

  @NonNull
  public final android.widget.EditText branchesBelongToEt;

  @NonNull
  public final android.widget.TextView branchesBelongToFieldTv;

  @NonNull
  public final android.widget.TextView deviceNumStar;

  @NonNull
  public final android.widget.TextView devicePasswordStar;

  @NonNull
  public final android.widget.TextView deviceStar;

  /**
   * Typed only as View, unlike infoSv, which is a NestedScrollView, so scroll methods need a cast.
   */
  @NonNull
  public final android.view.View editScrollView;

  @NonNull
  public final android.widget.TextView employNameStar;

  @NonNull
  public final android.widget.TextView employNumStar;

  @NonNull
  public final android.widget.EditText employeeNumEt;

  @NonNull
  public final android.widget.TextView employeeNumFieldTv;

  @NonNull
  public final android.widget.EditText equipmentNumEt;

  @NonNull
  public final android.widget.TextView equipmentNumFieldTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox expressBrandCheckIv;

  @NonNull
  public final android.widget.ImageView expressBrandLogoIc;

  @NonNull
  public final android.widget.TextView expressBrandNameTv;

  /**
   * Holds the included toolbar layout's binding rather than a View, so the toolbar's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView infoSv;

  @NonNull
  public final android.widget.EditText palmPasswordEnterEt;

  @NonNull
  public final android.widget.ImageView palmPasswordEyesIv;

  @NonNull
  public final android.widget.TextView palmPasswordFieldTv;

  @NonNull
  public final android.widget.EditText passwordEnterEt;

  @NonNull
  public final android.widget.TextView passwordStar;

  @NonNull
  public final android.widget.EditText pdaDeviceEt;

  @NonNull
  public final android.widget.TextView pdaDeviceFieldTv;

  @NonNull
  public final android.widget.TextView phoneStar;

  @NonNull
  public final android.widget.Button saveEmployeeBt;

  @NonNull
  public final android.widget.TextView statusTextTv;

  @NonNull
  public final android.widget.EditText threeSectionsCodeEt;

  @NonNull
  public final android.widget.TextView threeSectionsCodeStar;

  @NonNull
  public final android.widget.TextView threeSectionsCodeTv;

  @NonNull
  public final android.widget.RelativeLayout unopenPageFirstRl;

  @NonNull
  public final android.widget.EditText unopenPageNameEt;

  @NonNull
  public final android.widget.TextView unopenPageNameFieldTv;

  @NonNull
  public final android.widget.ImageView unopenPagePasswordEyesIv;

  @NonNull
  public final android.widget.TextView unopenPagePasswordFieldTv;

  @NonNull
  public final android.widget.EditText unopenPagePhoneNumFieldEt;

  @NonNull
  public final android.widget.TextView unopenPagePhoneNumFieldTv;

  @NonNull
  public final android.widget.RelativeLayout unopenPageSecondRl;

  @NonNull
  public final android.widget.ImageView useAppLogoIc;

  @NonNull
  public final android.widget.TextView useAppNameIc;

  @NonNull
  public final android.widget.Button verifyBt;

  /**
   * Same object as belowNameView; both fields are set from that one constructor argument.
   */
  @NonNull
  public final android.view.View accountNameDivider;

  /**
   * Same object as belowPhoneNumView.
   */
  @NonNull
  public final android.view.View phoneDivider;

  /**
   * Same object as belowPasswordView.
   */
  @NonNull
  public final android.view.View emailDivider;

  /**
   * Same object as belowPalmPasswordView.
   */
  @NonNull
  public final android.view.View remarkDivider;

  /**
   * Same LinearLayout as bottomButtonLl.
   */
  @NonNull
  public final android.widget.LinearLayout accountFieldGroup;

  /**
   * Same TextView as employeeNumFieldTv.
   */
  @NonNull
  public final android.widget.TextView accountLabel;

  /**
   * Same TextView as devicePasswordStar.
   */
  @NonNull
  public final android.widget.TextView bankLabel;

  /**
   * Same TextView as deviceNumStar.
   */
  @NonNull
  public final android.widget.TextView phoneLabel;

  /**
   * Same EditText as employeeNumEt; reading or writing text through either field touches one
   * widget.
   */
  @NonNull
  public final android.widget.EditText phoneEditText;

  /**
   * Same TextView as passwordStar.
   */
  @NonNull
  public final android.widget.TextView emailLabel;

  /**
   * Same checkbox as expressBrandCheckIv, so the checked state read through either field is the
   * same.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;

  /**
   * Same ImageView as expressBrandLogoIc.
   */
  @NonNull
  public final android.widget.ImageView helpIcon;

  /**
   * Same TextView as expressBrandNameTv.
   */
  @NonNull
  public final android.widget.TextView helpLabel;

  /**
   * Same ImageView as palmPasswordEyesIv.
   */
  @NonNull
  public final android.widget.ImageView scanIcon;

  /**
   * Same TextView as palmPasswordFieldTv.
   */
  @NonNull
  public final android.widget.TextView remarkLabel;

  /**
   * Same TextView as pdaDeviceFieldTv.
   */
  @NonNull
  public final android.widget.TextView addressLabel;

  /**
   * Same EditText as pdaDeviceEt; text set here shows in that field.
   */
  @NonNull
  public final android.widget.EditText addressEditText;

  /**
   * Same TextView as deviceStar.
   */
  @NonNull
  public final android.widget.TextView idNumberLabel;

  /**
   * Same TextView as phoneStar.
   */
  @NonNull
  public final android.widget.TextView nicknameLabel;

  /**
   * Same TextView as statusTextTv.
   */
  @NonNull
  public final android.widget.TextView hintLabel;

  /**
   * Same EditText as unopenPageNameEt.
   */
  @NonNull
  public final android.widget.EditText verifyEditText;

  /**
   * Same ImageView as unopenPagePasswordEyesIv.
   */
  @NonNull
  public final android.widget.ImageView verifyIcon;

  /**
   * Same TextView as unopenPagePasswordFieldTv.
   */
  @NonNull
  public final android.widget.TextView verifyLabel;

  /**
   * Same EditText as unopenPagePhoneNumFieldEt.
   */
  @NonNull
  public final android.widget.EditText extraEditText;

  /**
   * Same RelativeLayout as unopenPageSecondRl; changing its visibility through either field
   * affects one layout.
   */
  @NonNull
  public final android.widget.RelativeLayout extraLayout;

  /**
   * Same ImageView as useAppLogoIc.
   */
  @NonNull
  public final android.widget.ImageView extraIcon;

  /**
   * Same TextView as useAppNameIc.
   */
  @NonNull
  public final android.widget.TextView extraLabel;

  /**
   * Protected, so only subclasses can build it. The argument order must match the subclass's call:
   * many parameters share a type, so a swap would still compile but bind the wrong view.
   */
  protected FragmentRoleExpressAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View belowBranchesBelongToView,
      android.view.View belowNameView,
      android.view.View belowPalmPasswordView,
      android.view.View belowPasswordView,
      android.view.View belowPhoneNumView,
      android.view.View belowThreeSectionsCodeView,
      android.widget.LinearLayout bottomButtonLl,
      android.widget.TextView branchStar,
      android.widget.EditText branchesBelongToEt,
      android.widget.TextView branchesBelongToFieldTv,
      android.widget.TextView deviceNumStar,
      android.widget.TextView devicePasswordStar,
      android.widget.TextView deviceStar,
      android.view.View editScrollView,
      android.widget.TextView employNameStar,
      android.widget.TextView employNumStar,
      android.widget.EditText employeeNumEt,
      android.widget.TextView employeeNumFieldTv,
      android.widget.EditText equipmentNumEt,
      android.widget.TextView equipmentNumFieldTv,
      androidx.appcompat.widget.AppCompatCheckBox expressBrandCheckIv,
      android.widget.ImageView expressBrandLogoIc,
      android.widget.TextView expressBrandNameTv,
      com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar,
      androidx.core.widget.NestedScrollView infoSv,
      android.widget.EditText palmPasswordEnterEt,
      android.widget.ImageView palmPasswordEyesIv,
      android.widget.TextView palmPasswordFieldTv,
      android.widget.EditText passwordEnterEt,
      android.widget.TextView passwordStar,
      android.widget.EditText pdaDeviceEt,
      android.widget.TextView pdaDeviceFieldTv,
      android.widget.TextView phoneStar,
      android.widget.Button saveEmployeeBt,
      android.widget.TextView statusTextTv,
      android.widget.EditText threeSectionsCodeEt,
      android.widget.TextView threeSectionsCodeStar,
      android.widget.TextView threeSectionsCodeTv,
      android.widget.RelativeLayout unopenPageFirstRl,
      android.widget.EditText unopenPageNameEt,
      android.widget.TextView unopenPageNameFieldTv,
      android.widget.ImageView unopenPagePasswordEyesIv,
      android.widget.TextView unopenPagePasswordFieldTv,
      android.widget.EditText unopenPagePhoneNumFieldEt,
      android.widget.TextView unopenPagePhoneNumFieldTv,
      android.widget.RelativeLayout unopenPageSecondRl,
      android.widget.ImageView useAppLogoIc,
      android.widget.TextView useAppNameIc,
      android.widget.Button verifyBt) {
    // _localFieldCount comes from the subclass and tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.belowBranchesBelongToView = belowBranchesBelongToView;
    this.belowNameView = belowNameView;
    this.belowPalmPasswordView = belowPalmPasswordView;
    this.belowPasswordView = belowPasswordView;
    this.belowPhoneNumView = belowPhoneNumView;
    this.belowThreeSectionsCodeView = belowThreeSectionsCodeView;
    this.bottomButtonLl = bottomButtonLl;
    this.branchStar = branchStar;
    this.branchesBelongToEt = branchesBelongToEt;
    this.branchesBelongToFieldTv = branchesBelongToFieldTv;
    this.deviceNumStar = deviceNumStar;
    this.devicePasswordStar = devicePasswordStar;
    this.deviceStar = deviceStar;
    this.editScrollView = editScrollView;
    this.employNameStar = employNameStar;
    this.employNumStar = employNumStar;
    this.employeeNumEt = employeeNumEt;
    this.employeeNumFieldTv = employeeNumFieldTv;
    this.equipmentNumEt = equipmentNumEt;
    this.equipmentNumFieldTv = equipmentNumFieldTv;
    this.expressBrandCheckIv = expressBrandCheckIv;
    this.expressBrandLogoIc = expressBrandLogoIc;
    this.expressBrandNameTv = expressBrandNameTv;
    this.toolbar = toolbar;
    this.infoSv = infoSv;
    this.palmPasswordEnterEt = palmPasswordEnterEt;
    this.palmPasswordEyesIv = palmPasswordEyesIv;
    this.palmPasswordFieldTv = palmPasswordFieldTv;
    this.passwordEnterEt = passwordEnterEt;
    this.passwordStar = passwordStar;
    this.pdaDeviceEt = pdaDeviceEt;
    this.pdaDeviceFieldTv = pdaDeviceFieldTv;
    this.phoneStar = phoneStar;
    this.saveEmployeeBt = saveEmployeeBt;
    this.statusTextTv = statusTextTv;
    this.threeSectionsCodeEt = threeSectionsCodeEt;
    this.threeSectionsCodeStar = threeSectionsCodeStar;
    this.threeSectionsCodeTv = threeSectionsCodeTv;
    this.unopenPageFirstRl = unopenPageFirstRl;
    this.unopenPageNameEt = unopenPageNameEt;
    this.unopenPageNameFieldTv = unopenPageNameFieldTv;
    this.unopenPagePasswordEyesIv = unopenPagePasswordEyesIv;
    this.unopenPagePasswordFieldTv = unopenPagePasswordFieldTv;
    this.unopenPagePhoneNumFieldEt = unopenPagePhoneNumFieldEt;
    this.unopenPagePhoneNumFieldTv = unopenPagePhoneNumFieldTv;
    this.unopenPageSecondRl = unopenPageSecondRl;
    this.useAppLogoIc = useAppLogoIc;
    this.useAppNameIc = useAppNameIc;
    this.verifyBt = verifyBt;
    // Second names for views already stored above: each assignment copies a reference, so no view
    // is created and a change made through either field reaches the same widget.
    this.accountNameDivider = belowNameView;
    this.phoneDivider = belowPhoneNumView;
    this.emailDivider = belowPasswordView;
    this.remarkDivider = belowPalmPasswordView;
    this.accountFieldGroup = bottomButtonLl;
    this.accountLabel = employeeNumFieldTv;
    this.bankLabel = devicePasswordStar;
    this.phoneLabel = deviceNumStar;
    this.phoneEditText = employeeNumEt;
    this.emailLabel = passwordStar;
    this.agreeCheckBox = expressBrandCheckIv;
    this.helpIcon = expressBrandLogoIc;
    this.helpLabel = expressBrandNameTv;
    this.scanIcon = palmPasswordEyesIv;
    this.remarkLabel = palmPasswordFieldTv;
    this.addressLabel = pdaDeviceFieldTv;
    this.addressEditText = pdaDeviceEt;
    this.idNumberLabel = deviceStar;
    this.nicknameLabel = phoneStar;
    this.hintLabel = statusTextTv;
    this.verifyEditText = unopenPageNameEt;
    this.verifyIcon = unopenPagePasswordEyesIv;
    this.verifyLabel = unopenPagePasswordFieldTv;
    this.extraEditText = unopenPagePhoneNumFieldEt;
    this.extraLayout = unopenPageSecondRl;
    this.extraIcon = useAppLogoIc;
    this.extraLabel = useAppNameIc;
  }

  /**
   * The subclass decides how the view model reaches the views; this class declares no other
   * variable setter.
   */
  public abstract void setViewModel(@Nullable RoleManageViewModel viewModel);
}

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

/**
 * Typed view references for fragment_role_express_account_info; it has no bindable variables apart
 * from viewModel.
 */
public abstract class FragmentRoleExpressAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final View accountNameDivider;

  @NonNull
  public final View bankCardDivider;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final View remarkDivider;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final LinearLayout accountFieldGroup;

  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView bankLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final View phoneDividerView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final EditText bankEditText;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final TextView idNumberLabel;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final EditText verifyEditText;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final TextView verifyLabel;

  @NonNull
  public final EditText extraEditText;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final Button nextButton;

  /**
   * Field labels, verifyLayout and scrollView are taken as arguments but not stored, so they are
   * reachable only by findViewById.
   */
  public FragmentRoleExpressAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View accountNameDivider, View bankCardDivider, View phoneDivider,
      View emailDivider, View remarkDivider, View addressDivider, LinearLayout accountFieldGroup,
      TextView accountFieldLabel, EditText accountEditText, TextView accountLabel,
      TextView bankFieldLabel, TextView bankLabel, TextView phoneLabel, View phoneDividerView,
      TextView nicknameFieldLabel, TextView nicknameFieldLabel2, EditText phoneEditText,
      TextView emailFieldLabel, EditText emailEditText, TextView emailLabel,
      AppCompatCheckBox agreeCheckBox, ImageView helpIcon, TextView helpLabel,
      LayoutCommonToolbarBinding toolbar, NestedScrollView scrollView, EditText bankEditText,
      ImageView scanIcon, TextView remarkLabel, EditText remarkEditText,
      TextView addressLabel, EditText addressEditText, TextView idNumberLabel,
      TextView nicknameLabel, Button submitButton, TextView hintLabel, EditText codeEditText,
      TextView codeLabel, TextView codeFieldLabel, RelativeLayout verifyLayout,
      EditText verifyEditText, TextView verifyFieldLabel, ImageView verifyIcon, TextView verifyLabel,
      EditText extraEditText, TextView extraFieldLabel, RelativeLayout extraLayout,
      ImageView extraIcon, TextView extraLabel, Button nextButton) {
    // _localFieldCount is the number of observed fields passed in by the generated subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameDivider = accountNameDivider;
    this.bankCardDivider = bankCardDivider;
    this.phoneDivider = phoneDivider;
    this.emailDivider = emailDivider;
    this.remarkDivider = remarkDivider;
    this.addressDivider = addressDivider;
    this.accountFieldGroup = accountFieldGroup;
    this.accountEditText = accountEditText;
    this.accountLabel = accountLabel;
    this.bankLabel = bankLabel;
    this.phoneLabel = phoneLabel;
    this.phoneDividerView = phoneDividerView;
    this.phoneEditText = phoneEditText;
    this.emailEditText = emailEditText;
    this.emailLabel = emailLabel;
    this.agreeCheckBox = agreeCheckBox;
    this.helpIcon = helpIcon;
    this.helpLabel = helpLabel;
    this.toolbar = toolbar;
    this.bankEditText = bankEditText;
    this.scanIcon = scanIcon;
    this.remarkLabel = remarkLabel;
    this.remarkEditText = remarkEditText;
    this.addressLabel = addressLabel;
    this.addressEditText = addressEditText;
    this.idNumberLabel = idNumberLabel;
    this.nicknameLabel = nicknameLabel;
    this.submitButton = submitButton;
    this.hintLabel = hintLabel;
    this.codeEditText = codeEditText;
    this.codeLabel = codeLabel;
    this.verifyEditText = verifyEditText;
    this.verifyIcon = verifyIcon;
    this.verifyLabel = verifyLabel;
    this.extraEditText = extraEditText;
    this.extraLayout = extraLayout;
    this.extraIcon = extraIcon;
    this.extraLabel = extraLabel;
    this.nextButton = nextButton;
  }

  /**
   * The only settable variable of this layout.
   */
  public abstract void setViewModel(@Nullable RoleManageViewModel viewModel);
}

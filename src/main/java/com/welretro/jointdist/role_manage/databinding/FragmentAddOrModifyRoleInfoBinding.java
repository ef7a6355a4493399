/*
 * Abstract binding for the add-or-modify role screen: it holds typed references to that layout's
 * views and the three Boolean variables the layout reads. FragmentAddOrModifyRoleInfoBindingImpl
 * passes the views into the constructor in order and implements the four setters. Those setters
 * store a value and trigger a rebind. The views arrive as one long argument list, and only some of
 * them are kept in fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public abstract class FragmentAddOrModifyRoleInfoBinding extends ViewDataBinding {
  @NonNull
  public final View belowRoalView;

  @NonNull
  public final View personSectionView;

  @NonNull
  public final View belowStatusView;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox fourthCheckBox;

  @NonNull
  public final AppCompatCheckBox fifthCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  /**
   * Holds the binding of the included common toolbar layout; the Impl registers it as a contained
   * binding and forwards invalidation, the lifecycle owner and executeBindings to it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneNumEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView selectRoalImage;

  @NonNull
  public final View phoneDividerView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText threeCodeEditText;

  @NonNull
  public final View threeCodeView;

  @NonNull
  public final TextView roalLocationTv;

  @NonNull
  public final AppCompatCheckBox sixthCheckBox;

  @NonNull
  public final ImageView passwordEyesImage;

  /** The role row's label, which shows whether the role's permission is set. */
  @NonNull
  public final TextView roalStu;

  /**
   * May be null; FragmentAddOrModifyRoleInfoBindingImpl unboxes null to false. That makes the
   * checkboxes unclickable, hides accountLayout and disables the name, password and code fields.
   */
  @Bindable
  public Boolean editable;

  /**
   * Null also reads as false; true sets personSectionView and contentLayout to VISIBLE, and false
   * sets them to GONE.
   */
  @Bindable
  public Boolean addPersonMode;

  /**
   * Controls only whether phoneNumEditText is enabled; null counts as false.
   */
  @Bindable
  public Boolean smsRemainEnabled;

  /**
   * Parameter order must match the casts in the Impl constructor, which fills each argument from
   * one slot of its bindings array, for example firstCheckBox from slot 8. roalFieldLabel is
   * stored in roalStu.
   */
  public FragmentAddOrModifyRoleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View belowRoalView, View personSectionView, View belowStatusView,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
      AppCompatCheckBox thirdCheckBox, AppCompatCheckBox fourthCheckBox, Button deletePersonButton,
      AppCompatCheckBox fifthCheckBox, RelativeLayout firstViewLayout,
      LayoutCommonToolbarBinding toolbar, TextView modernistsFieldLabel,
      ConstraintLayout contentLayout, TextView modernistsOtherFieldLabel, EditText nameEditText,
      TextView nameFieldLabel, TextView nameStarLabel, EditText passwordEditText,
      ImageView passwordEyesImage, TextView passwordFieldLabel, View phoneDividerView,
      EditText phoneNumEditText, TextView phoneNumFieldLabel, TextView roalFieldLabel,
      TextView roalLocationTv, Button saveButton, Button savePersonButton,
      LinearLayout accountLayout, LinearLayout secondLayout, ImageView selectRoalImage,
      TextView stateFieldLabel, EditText threeCodeEditText, TextView threeCodeFieldLabel,
      View threeCodeView, AppCompatCheckBox sixthCheckBox) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
    // 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.belowRoalView = belowRoalView;
    this.personSectionView = personSectionView;
    this.belowStatusView = belowStatusView;
    this.firstCheckBox = firstCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.passwordEditText = passwordEditText;
    this.phoneNumEditText = phoneNumEditText;
    this.saveButton = saveButton;
    this.accountLayout = accountLayout;
    this.selectRoalImage = selectRoalImage;
    this.phoneDividerView = phoneDividerView;
    this.nameEditText = nameEditText;
    this.threeCodeEditText = threeCodeEditText;
    this.threeCodeView = threeCodeView;
    this.roalLocationTv = roalLocationTv;
    this.sixthCheckBox = sixthCheckBox;
    this.passwordEyesImage = passwordEyesImage;
    this.roalStu = roalFieldLabel;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  public abstract void setAddPersonMode(@Nullable Boolean addPersonMode);

  public abstract void setViewModel(@Nullable RoleManageViewModel viewModel);

  public abstract void setSmsRemainEnabled(@Nullable Boolean smsRemainEnabled);
}

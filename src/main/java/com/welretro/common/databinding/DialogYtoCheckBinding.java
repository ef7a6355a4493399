/*
 * Declares the view fields and bindable string values for a dialog layout with labels, edit fields
 * and a send button, and leaves the setters to a subclass that tracks which values changed and
 * writes them to the views. The constructor keeps nine of the fifteen views it receives as final
 * fields.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogYtoCheckBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; the subclass writes employeeNum into this label.
   */
  @NonNull
  public final TextView employeeNumLabel;

  @NonNull
  public final TextView phoneNumLabel;

  @NonNull
  public final TextView vertifyNumLabel;

  @NonNull
  public final EditText vertifyNumEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final AppCompatButton sendVertifyButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final EditText vertifyCodeEdit;

  @NonNull
  public final EditText deviceNumEdit;

  /**
   * Current value stored by setVertifyNum; the subclass copies it into vertifyNumEdit on the next
   * bindings pass.
   */
  @Bindable
  public String vertifyNum;

  @Bindable
  public String employeeNum;

  @Bindable
  public String employeeNumHint;

  /**
   * Also drives visibility in the subclass: an empty phoneNumHint hides the views that show it.
   */
  @Bindable
  public String phoneNumHint;

  @Bindable
  public String phoneNum;

  /**
   * Parameter order must match the casts in the subclass's constructor call; the views not
   * assigned below are not kept.
   */
  public DialogYtoCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView employeeNumLabel, TextView phoneNumLabel, TextView vertifyNumLabel,
      EditText vertifyNumEdit, TextView employeeNumFieldLabel, LinearLayout bottomLayout,
      EditText phoneEdit, TextView phoneNumFieldLabel, AppCompatButton sendVertifyButton,
      View bottomDivider, EditText vertifyCodeEdit, TextView vertifyNumFieldLabel,
      EditText deviceNumEdit, TextView deviceNumFieldLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeNumLabel = employeeNumLabel;
    this.phoneNumLabel = phoneNumLabel;
    this.vertifyNumLabel = vertifyNumLabel;
    this.vertifyNumEdit = vertifyNumEdit;
    this.phoneEdit = phoneEdit;
    this.sendVertifyButton = sendVertifyButton;
    this.bottomDivider = bottomDivider;
    this.vertifyCodeEdit = vertifyCodeEdit;
    this.deviceNumEdit = deviceNumEdit;
  }

  /**
   * Each implementation stores its value, marks it dirty and schedules a rebind, so a value set
   * here reaches the views only after the next bindings pass.
   */
  public abstract void setVertifyNum(@Nullable String vertifyNum);

  public abstract void setEmployeeNum(@Nullable String employeeNum);

  public abstract void setEmployeeNumHint(@Nullable String employeeNumHint);

  public abstract void setPhoneNumHint(@Nullable String phoneNumHint);

  public abstract void setPhoneNum(@Nullable String phoneNum);
}

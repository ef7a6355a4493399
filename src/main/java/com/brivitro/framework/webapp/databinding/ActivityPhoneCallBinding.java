/*
 * Abstract binding base for a call screen layout with nine views. The constructor receives them
 * with parameters in alphabetical order but forwards only the component, root and field count to
 * ViewDataBinding, so none of the views becomes a field.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneCallBinding extends ViewDataBinding {
  public ActivityPhoneCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addr, TextView billCode, LinearLayout callButtonLayout, TextView calledPerson,
      TextView callingStatus, ImageView endCall, ImageView phoneCallAvater, TextView phoneNumber,
      CheckBox useAudio) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

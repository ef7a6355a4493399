/*
 * Abstract binding base for activity_message_send; it holds no view fields and only forwards its
 * constructor arguments.
 */
package com.welretro.jointdist.message_send.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageSendBinding extends ViewDataBinding {
  public ActivityMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

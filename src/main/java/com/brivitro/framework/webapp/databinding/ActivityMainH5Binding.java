/*
 * Abstract binding base for a layout with three buttons. The constructor takes the button views
 * but forwards only the component, root and field count to ViewDataBinding, and keeps no fields.
 */
package com.brivitro.framework.webapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainH5Binding extends ViewDataBinding {
  public ActivityMainH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button2, Button testWebview) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Declares a view binding for the loading layout; getRoot returns the LinearLayout in rootView,
 * which nothing here assigns.
 */
package com.brivitro.framework.filepicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FpLayoutLoadingBinding implements ViewBinding {
   @NonNull
   public LinearLayout rootView;

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

}

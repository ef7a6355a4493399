/*
 * Declares a view binding for a file list item; it holds no views, and getRoot returns null.
 */
package com.brivitro.framework.filepicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FpLayoutItemFileBinding implements ViewBinding {

   @Override
   @NonNull
   public View getRoot() {
      return null;
   }
}

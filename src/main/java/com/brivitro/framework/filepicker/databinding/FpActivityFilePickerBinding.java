package com.brivitro.framework.filepicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.filepicker.FilePickerLoadingLayout;

/**
 * Holds the views of the fp_activity_file_picker layout. getRoot returns the ConstraintLayout
 * root.
 */
public final class FpActivityFilePickerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imgBack;
   @NonNull
   public final FilePickerLoadingLayout loadingLayout;
   @NonNull
   public final RecyclerView rvFileList;
   @NonNull
   public final TextView txtEmptyHint;
   @NonNull
   public final TextView txtSend;
   @NonNull
   public final TextView txtTitle;

   /**
    * clTitleBar is accepted but not stored, so the title bar has no field here. All other views
    * are kept as given.
    */
   public FpActivityFilePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitleBar, @NonNull ImageView imgBack, @NonNull FilePickerLoadingLayout loadingLayout, @NonNull RecyclerView rvFileList, @NonNull TextView txtEmptyHint, @NonNull TextView txtSend, @NonNull TextView txtTitle) {
      this.rootView = rootView;
      this.imgBack = imgBack;
      this.loadingLayout = loadingLayout;
      this.rvFileList = rvFileList;
      this.txtEmptyHint = txtEmptyHint;
      this.txtSend = txtSend;
      this.txtTitle = txtTitle;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

}

/*
 * Gives typed access to the views of the file picker activity layout. inflate builds the view tree
 * from fp_activity_file_picker and hands the root to bind. bind looks up each child by id and
 * passes it to the constructor, whose fields callers then read directly.
 */
package com.brivitro.framework.filepicker.databinding;

import com.brivitro.framework.filepicker.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.filepicker.FilePickerLoadingLayout;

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
    * clTitleBar is looked up and passed in but not stored, so no field exposes the title bar.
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

   @NonNull
   public static FpActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from one.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FpActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches the root itself; the addView below does that on request, and then
      // parent must be non-null.
      View root = inflater.inflate(R.layout.fp_activity_file_picker, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FpActivityFilePickerBinding bind(@NonNull View rootView) {
      // The root must be a ConstraintLayout or the cast throws ClassCastException; an id missing
      // from the layout leaves null in the matching @NonNull field.
      return new FpActivityFilePickerBinding((ConstraintLayout) rootView,
            rootView.findViewById(R.id.cl_title_bar),
            rootView.findViewById(R.id.img_back),
            rootView.findViewById(R.id.loading_layout),
            rootView.findViewById(R.id.rv_file_list),
            rootView.findViewById(R.id.txt_empty_hint),
            rootView.findViewById(R.id.txt_send),
            rootView.findViewById(R.id.txt_title));
   }
}

/*
 * Binds the picker layout, exposing its RelativeLayout root, the barLayout and pickerLayout
 * RelativeLayouts, the cancel, confirm and title TextViews, one PickerViewAlone and one
 * PickerViewLinkage. inflate builds the tree and bind resolves all seven children by id before
 * constructing the binding. A caller therefore either gets every field non-null or an exception
 * naming the first missing id.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.modules.picker.view.PickerViewAlone;
import com.brivitro.framework.zrn.modules.picker.view.PickerViewLinkage;

public final class PickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout pickerLayout;

  /**
   * Both picker views are required, so a layout carrying only one of PickerViewAlone and
   * PickerViewLinkage fails in bind.
   */
  @NonNull
  public final PickerViewAlone pickerViewAlone;

  @NonNull
  public final PickerViewLinkage pickerViewLinkage;

  @NonNull
  public final TextView title;

  private PickerViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout barLayout,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull RelativeLayout pickerLayout,
      @NonNull PickerViewAlone pickerViewAlone, @NonNull PickerViewLinkage pickerViewLinkage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.pickerLayout = pickerLayout;
    this.pickerViewAlone = pickerViewAlone;
    this.pickerViewLinkage = pickerViewLinkage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout parameters and is not attached; the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout that bind casts. When
    // attachToParent is true, attaching is done by addView instead.
    View root = inflater.inflate(R.layout.picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out to the throw,
    // while success returns from inside the block. Code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.barLayout;
      RelativeLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      RelativeLayout pickerLayout = rootView.findViewById(id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.pickerViewAlone;
      PickerViewAlone pickerViewAlone = rootView.findViewById(id);
      if (pickerViewAlone == null) {
        break missingId;
      }

      id = R.id.pickerViewLinkage;
      PickerViewLinkage pickerViewLinkage = rootView.findViewById(id);
      if (pickerViewLinkage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PickerViewBinding((RelativeLayout) rootView, barLayout, cancel, confirm,
          pickerLayout, pickerViewAlone, pickerViewLinkage, title);
    }
    // Example: if R.id.title is absent but the six earlier ids are present, id equals R.id.title
    // here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

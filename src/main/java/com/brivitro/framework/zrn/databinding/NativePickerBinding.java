/*
 * Gives typed access to the native date picker layout: seven AndroidNative views (year, month,
 * date, day, hour, minutes, ampm), a pickerWrapper LinearLayout and the root LinearLayout. inflate
 * builds the layout and passes its root to bind. bind looks each view up by id and stops at the
 * first missing one, throwing a NullPointerException that carries that id's resource name.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.modules.datepicker.pickers.AndroidNative;

public final class NativePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndroidNative ampm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AndroidNative date;

  @NonNull
  public final AndroidNative day;

  @NonNull
  public final AndroidNative hour;

  @NonNull
  public final AndroidNative minutes;

  @NonNull
  public final AndroidNative month;

  @NonNull
  public final LinearLayout pickerWrapper;

  @NonNull
  public final AndroidNative year;

  /**
   * bind passes the same object as rootView and container, so both fields refer to the root
   * layout.
   */
  private NativePickerBinding(@NonNull LinearLayout rootView, @NonNull AndroidNative ampm,
      @NonNull LinearLayout container, @NonNull AndroidNative date, @NonNull AndroidNative day,
      @NonNull AndroidNative hour, @NonNull AndroidNative minutes, @NonNull AndroidNative month,
      @NonNull LinearLayout pickerWrapper, @NonNull AndroidNative year) {
    this.rootView = rootView;
    this.ampm = ampm;
    this.container = container;
    this.date = date;
    this.day = day;
    this.hour = hour;
    this.minutes = minutes;
    this.month = month;
    this.pickerWrapper = pickerWrapper;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, so bind receives the
    // LinearLayout it casts. Attaching is left to addView.
    View root = inflater.inflate(R.layout.native_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical field order. If several ids are missing, the exception names the
    // first in this sequence, for example R.id.date rather than R.id.year.
    missingId: {
      id = R.id.ampm;
      AndroidNative ampm = rootView.findViewById(id);
      if (ampm == null) {
        break missingId;
      }

      // container has no lookup of its own; it is the root cast directly, so it can never be
      // missing and can never be the id reported below.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.date;
      AndroidNative date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      AndroidNative day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      AndroidNative hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minutes;
      AndroidNative minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.month;
      AndroidNative month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pickerWrapper;
      LinearLayout pickerWrapper = rootView.findViewById(id);
      if (pickerWrapper == null) {
        break missingId;
      }

      id = R.id.year;
      AndroidNative year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast again here. Both casts throw ClassCastException for a root that is not a
      // LinearLayout, the first one already at the container step, before the later ids are
      // checked.
      return new NativePickerBinding((LinearLayout) rootView, ampm, container, date, day, hour,
          minutes, month, pickerWrapper, year);
    }
    // id holds the id of the lookup that broke out, so the message names exactly the first view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

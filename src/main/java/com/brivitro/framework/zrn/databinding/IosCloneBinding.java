/*
 * Gives typed access to the views of the ios_clone layout. inflate creates the layout without
 * attaching it, adds it to parent when asked, then hands the root to bind. bind finds each
 * required child by id and builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id. The root view must be a RelativeLayout, because bind casts
 * it and also exposes it as container.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.modules.datepicker.pickers.IosClone;

public final class IosCloneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IosClone ampm;

  /**
   * Refers to the same view as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final IosClone date;

  @NonNull
  public final IosClone day;

  @NonNull
  public final IosClone emptyEnd;

  @NonNull
  public final IosClone emptyStart;

  @NonNull
  public final IosClone hour;

  @NonNull
  public final IosClone minutes;

  @NonNull
  public final IosClone month;

  @NonNull
  public final ImageView overlayBottom;

  @NonNull
  public final ImageView overlayTop;

  @NonNull
  public final LinearLayout pickerWrapper;

  @NonNull
  public final IosClone year;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private IosCloneBinding(@NonNull RelativeLayout rootView, @NonNull IosClone ampm,
      @NonNull RelativeLayout container, @NonNull IosClone date, @NonNull IosClone day,
      @NonNull IosClone emptyEnd, @NonNull IosClone emptyStart, @NonNull IosClone hour,
      @NonNull IosClone minutes, @NonNull IosClone month, @NonNull ImageView overlayBottom,
      @NonNull ImageView overlayTop, @NonNull LinearLayout pickerWrapper, @NonNull IosClone year) {
    this.rootView = rootView;
    this.ampm = ampm;
    this.container = container;
    this.date = date;
    this.day = day;
    this.emptyEnd = emptyEnd;
    this.emptyStart = emptyStart;
    this.hour = hour;
    this.minutes = minutes;
    this.month = month;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.pickerWrapper = pickerWrapper;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root is created detached and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent; it is added by hand
    // below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ios_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosCloneBinding bind(@NonNull View rootView) {
    // Always holds the id last looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup leaves this labelled block early, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.ampm;
      IosClone ampm = rootView.findViewById(id);
      if (ampm == null) {
        break missingId;
      }

      // Taken from the root itself rather than a lookup, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.date;
      IosClone date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      IosClone day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.empty_end;
      IosClone emptyEnd = rootView.findViewById(id);
      if (emptyEnd == null) {
        break missingId;
      }

      id = R.id.empty_start;
      IosClone emptyStart = rootView.findViewById(id);
      if (emptyStart == null) {
        break missingId;
      }

      id = R.id.hour;
      IosClone hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minutes;
      IosClone minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.month;
      IosClone month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.overlay_bottom;
      ImageView overlayBottom = rootView.findViewById(id);
      if (overlayBottom == null) {
        break missingId;
      }

      id = R.id.overlay_top;
      ImageView overlayTop = rootView.findViewById(id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.pickerWrapper;
      LinearLayout pickerWrapper = rootView.findViewById(id);
      if (pickerWrapper == null) {
        break missingId;
      }

      id = R.id.year;
      IosClone year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new IosCloneBinding((RelativeLayout) rootView, ampm, container, date, day, emptyEnd,
          emptyStart, hour, minutes, month, overlayBottom, overlayTop, pickerWrapper, year);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

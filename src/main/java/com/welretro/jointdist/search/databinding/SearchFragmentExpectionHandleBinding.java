/*
 * Declares the view fields for an exception-handling search screen's binding: a search box with
 * scan and search buttons, a refreshable result list with a select-all checkbox, and several
 * action buttons. The constructor sets each field once. No bindable variables are declared, so a
 * subclass supplies all binding logic.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretro.common.widget.ClearEditText;

public abstract class SearchFragmentExpectionHandleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox allSelectCheckBox;

  @NonNull
  public final AppCompatButton wbSearchButton;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final Button signReceiveButton;

  @NonNull
  public final AppCompatImageView scanImageView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  public SearchFragmentExpectionHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox allSelectCheckBox,
      ConstraintLayout contentHeader, AppCompatButton wbSearchButton,
      ConstraintLayout searchHeadConstraintLayout, ClearEditText searchEditText,
      RecyclerView searchResultList, Button sendSmsButton,
      LinearLayoutCompat searchEtLinearLayout, Button signReceiveButton,
      AppCompatImageView scanImageView, Button primaryButton, Button secondaryButton,
      LinearLayout actionsLinearLayout, Button tertiaryButton, SwipeRefreshLayout swipeRefresh,
      TextView titleText, Button confirmButton) {
    // The count passed on tells the base how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelectCheckBox = allSelectCheckBox;
    this.wbSearchButton = wbSearchButton;
    this.searchEditText = searchEditText;
    this.searchResultList = searchResultList;
    this.sendSmsButton = sendSmsButton;
    this.signReceiveButton = signReceiveButton;
    this.scanImageView = scanImageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }
}
